/*
 * Concrete Epoxy model for the dashboard error row; it adds chainable setters, the holder and the
 * layout to BaseDashboardErrorModel. Each setter calls onMutation and then the base update method.
 * addTo records a debug hash, and handlePreBind and handlePostBind check against it through
 * validateStateHasNotChangedSinceAdded. equals and hashCode cover the title, the message and
 * whether a click listener is set, which is the state that those checks and Epoxy's diffing see.
 */
package app.epoxy;

import android.view.ViewParent;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import nz.co.evvano.kiosk.R;

public class DashboardErrorModel extends BaseDashboardErrorModel implements GeneratedModel,
        DashboardErrorModelBuilder {
    @Override
    public void unbind(Object holder) {
        // Routes the untyped unbind to unbindHolder, which clears the listeners on the row view
        // and the button.
        unbindHolder((BaseDashboardErrorModel.DashboardErrorHolder)holder);
    }

    @Override
    public void unbindHolder(BaseDashboardErrorModel.DashboardErrorHolder holder) {
        super.unbindHolder(holder);
    }

    @Override
    public DashboardErrorModel setTitle(String title) {
        onMutation();
        super.updateTitle(title);
        return this;
    }

    @Override
    public DashboardErrorModel setMessage(String message) {
        onMutation();
        super.updateMessage(message);
        return this;
    }

    /**
     * Each setter calls onMutation before writing its field; keep that order in new setters.
     */
    @Override
    public DashboardErrorModel setClickListener(View.OnClickListener clickListener) {
        onMutation();
        super.updateClickListener(clickListener);
        return this;
    }

    public String toString() {
        // Prints the listener object itself, while equals only looks at whether one is set.
        return "DashboardErrorModel_{"
                + "title=" + getTitle() + ", "
                + "message=" + getMessage() + ", "
                + "clickListener=" + getClickListener() + "}"
                + super.toString();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder,
                              Object holder, int position) {
        failIfChangedBeforeBind(viewHolder, (BaseDashboardErrorModel.DashboardErrorHolder) holder, position);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof DashboardErrorModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            DashboardErrorModel that = (DashboardErrorModel)other;
            // Two null titles match, and one null with one set does not; message follows the same
            // rule.
            if (getTitle() != null) {
                if (!getTitle().equals(that.getTitle())) {
                    return false;
                }
            } else if (that.getTitle() != null) {
                return false;
            }

            if (getMessage() != null) {
                if (!getMessage().equals(that.getMessage())) {
                    return false;
                }
            } else if (that.getMessage() != null) {
                return false;
            }

            // Two models with different non-null listeners still compare equal, so replacing only
            // the listener does not count as a change.
            return (getClickListener() == null) == (that.getClickListener() == null);
        }
    }

    @Override
    protected BaseDashboardErrorModel.DashboardErrorHolder createNewHolder(ViewParent parent) {
        return new BaseDashboardErrorModel.DashboardErrorHolder();
    }

    @Override
    public DashboardErrorModel setId(long id) {
        // setId and id both go through super.id, so the id is stored in one place whichever method
        // a caller uses; setId returns the concrete type for chaining.
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        return setId(id);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Saves the hash that the validation hooks compare against later.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        failIfChangedDuringBind((BaseDashboardErrorModel.DashboardErrorHolder) holder, position);
    }

    public void failIfChangedDuringBind(BaseDashboardErrorModel.DashboardErrorHolder holder, int position) {
        // Throws with this message when the hash differs from the one saved by addTo, which
        // catches fields changed while binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void failIfChangedBeforeBind(EpoxyViewHolder viewHolder,
                                        BaseDashboardErrorModel.DashboardErrorHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public int hashCode() {
        int result = super.hashCode();
        // These four zero terms only scale the base hash, by 31 to the fourth power, which is
        // 923521.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        // The listener adds 1 when set and 0 when null, matching equals.
        result = 31 * result + (getClickListener() != null ? 1 : 0);
        return result;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_epoxy_dashboard_error;
    }
}
