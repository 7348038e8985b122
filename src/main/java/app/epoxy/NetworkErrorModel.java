/*
 * Concrete Epoxy model for the network error row. It pairs the state of BaseNetworkErrorModel with
 * a NetworkErrorHolder and the item_epoxy_leave_approver_network_error_state layout. Each setter
 * calls onMutation, then the base update method, and returns this for chaining. addTo records a
 * debug hash, and the pre- and post-bind hooks throw when hashCode no longer matches it. equals
 * and hashCode cover the title, the subtitle and the pull-down flag.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import nz.co.evvano.kiosk.R;

public class NetworkErrorModel extends BaseNetworkErrorModel implements GeneratedModel,
        NetworkErrorModelBuilder {
    @Override
    protected BaseNetworkErrorModel.NetworkErrorHolder createNewHolder(ViewParent parent) {
        // Every cast from Object in this class relies on this holder type.
        return new BaseNetworkErrorModel.NetworkErrorHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_epoxy_leave_approver_network_error_state;
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        failIfChangedDuringBind((BaseNetworkErrorModel.NetworkErrorHolder) holder, position);
    }

    public void failIfChangedDuringBind(BaseNetworkErrorModel.NetworkErrorHolder holder, int position) {
        // Throws with this message if the hash has changed since addTo, which means a field was
        // set while binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder,
                              Object holder, int position) {
        failIfChangedBeforeBind(viewHolder, (BaseNetworkErrorModel.NetworkErrorHolder) holder, position);
    }

    public void failIfChangedBeforeBind(EpoxyViewHolder viewHolder,
                                        BaseNetworkErrorModel.NetworkErrorHolder holder, int position) {
        // Same check before bind, covering changes made after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Each setter calls onMutation before writing its field; keep that order in new setters.
     */
    @Override
    public NetworkErrorModel setTitle(String title) {
        onMutation();
        super.updateTitle(title);
        return this;
    }

    @Override
    public NetworkErrorModel setSubtitle(String subtitle) {
        onMutation();
        super.updateSubtitle(subtitle);
        return this;
    }

    @Override
    public NetworkErrorModel setPullDown(boolean pullDown) {
        onMutation();
        // The flag is only stored here; the base bind turns false into GONE on the pull-down view.
        super.updatePullDown(pullDown);
        return this;
    }

    public String toString() {
        return "NetworkErrorModel_{"
                + "title=" + getTitle() + ", "
                + "subtitle=" + getSubtitle() + ", "
                + "pullDown=" + getPullDown() + "}"
                + super.toString();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof NetworkErrorModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            NetworkErrorModel that = (NetworkErrorModel)other;
            // Two null titles match, and one null with one set does not; subtitle uses the same
            // rule.
            if (getTitle() != null) {
                if (!getTitle().equals(that.getTitle())) {
                    return false;
                }
            } else if (that.getTitle() != null) {
                return false;
            }

            if (getSubtitle() != null) {
                if (!getSubtitle().equals(that.getSubtitle())) {
                    return false;
                }
            } else if (that.getSubtitle() != null) {
                return false;
            }

            // The flag is compared by value and is the last field to decide equality.
            return getPullDown() == that.getPullDown();
        }
    }

    @Override
    public NetworkErrorModel setId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        // Routes the inherited id through setId, so both share super.id.
        return setId(id);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Saves the hash that the two validation hooks compare against.
        addWithDebugValidation(controller);
    }

    public void unbindHolder(BaseNetworkErrorModel.NetworkErrorHolder holder) {
        // super.unbind calls the implementation inherited from EpoxyModelWithHolder directly
        // rather than this class's unbind(Object) override.
        super.unbind(holder);
    }

    @Override
    public void unbind(Object holder) {
        unbindHolder((BaseNetworkErrorModel.NetworkErrorHolder)holder);
    }

    public int hashCode() {
        int result = super.hashCode();
        // The zero terms scale the base hash by 923521. Title and subtitle then add their hashes,
        // or 0 when null, and the flag adds 1 or 0.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
        result = 31 * result + (getPullDown() ? 1 : 0);
        return result;
    }

}
