/*
 * Concrete Epoxy model for the dashboard timelogs row, inflated from item_epoxy_dashboard_timelogs
 * and backed by the drafts summary holder. Builder names map to base setters under other names:
 * startDate sets the send date, endDate the result date, viewState the status and clickListener
 * the goto listener. Epoxy's untyped unbind, pre-bind and post-bind hooks cast to the holder and
 * forward to typed overloads. Those checks compare the model's state against what addTo recorded,
 * and equals and hashCode read the same fields so that equal models hash alike.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.Date;

import nz.co.evvano.kiosk.R;

// Builder-backed model: every setter records a mutation before changing the base model's state.
public class DashboardTimelogsModel extends DraftsSummaryModel implements GeneratedModel, DashboardTimelogsModelBuilder {
    @Override
    public void unbind(Object o) {
        // The cast throws ClassCastException if any other holder type is passed in.
        unbind((DraftsSummaryModel.Holder) o);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object o, int position) {
        handlePreBind(viewHolder, (DraftsSummaryModel.Holder) o, position);
    }

    @Override
    public void unbind(DraftsSummaryModel.Holder holder) {
        super.unbind(holder);
    }

    /**
     * Every setter calls onMutation before changing the base model, so late changes can be
     * reported through validateStateHasNotChangedSinceAdded.
     */
    @Override
    public DashboardTimelogsModel clickListener(View.OnClickListener listener) {
        onMutation();
        super.setGotoListener(listener);
        return this;
    }

    @Override
    protected DraftsSummaryModel.Holder createNewHolder(ViewParent parent) {
        // Returns a new, empty holder on each call, and the parent argument is not used.
        return new DraftsSummaryModel.Holder();
    }

    @Override
    public DashboardTimelogsModel draftCount(int draftCount) {
        onMutation();
        super.setDraftCount(draftCount);
        return this;
    }

    @Override
    public DashboardTimelogsModel endDate(Date date) {
        onMutation();
        super.setResultDate(date);
        return this;
    }

    public void handlePostBind(DraftsSummaryModel.Holder holder, int position) {
        // Reports a setter that ran after bind started, that is, one that changed this model from
        // inside its own bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DashboardTimelogsModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DashboardTimelogsModel that = (DashboardTimelogsModel) o;
        if (getDraftCount() != that.getDraftCount()) {
            return false;
        }
        // This is a null-safe comparison: two null dates count as equal, while a null date and a
        // non-null date do not.
        if (getSendDate() != null ? !getSendDate().equals(that.getSendDate()) : that.getSendDate() != null) {
            return false;
        }
        if (getResultDate() != null ? !getResultDate().equals(that.getResultDate()) : that.getResultDate() != null) {
            return false;
        }
        if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
            return false;
        }
        // Listeners only take part through their presence.
        if ((getGotoListener() == null ? 1 : 0) != (that.getGotoListener() == null ? 1 : 0)) {
            return false;
        }
        // Replacing one non-null listener with another leaves the models equal. Only a change
        // between null and non-null makes them differ.
        return (getSubmitListener() == null ? 1 : 0) == (that.getSubmitListener() == null ? 1 : 0);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, so the state is recorded as it stands once the model is added.
        // The later validate calls compare against that snapshot.
        addWithDebugValidation(controller);
    }

    public void handlePreBind(EpoxyViewHolder viewHolder, DraftsSummaryModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DashboardTimelogsModel id(long id) {
        // Only narrows the return type, so chaining keeps the concrete model type.
        super.id(id);
        return this;
    }

    @Override
    public DashboardTimelogsModel startDate(Date date) {
        onMutation();
        super.setSendDate(date);
        return this;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, using the usual 31 multiplier. Listeners
        // add 1 or 0 by presence, matching equals. For example, with draftCount 2 that step adds
        // 2, and each later step then multiplies the running value by 31.
        return (((((((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + getDraftCount()) * 31
                + (getSendDate() != null ? getSendDate().hashCode() : 0)) * 31 + (getResultDate() != null ? getResultDate().hashCode() : 0)) * 31
                + (getStatus() != null ? getStatus().hashCode() : 0)) * 31 + (getGotoListener() != null ? 1 : 0)) * 31 + (getSubmitListener() != null ? 1 : 0);
    }

    @Override
    public DashboardTimelogsModel submitListener(View.OnClickListener listener) {
        onMutation();
        super.setSubmitListener(listener);
        return this;
    }

    @Override
    public DashboardTimelogsModel viewState(DraftsSummaryModel.DraftsStatus viewState) {
        onMutation();
        super.setStatus(viewState);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The layout Epoxy inflates for this model unless another one is set.
        return R.layout.item_epoxy_dashboard_timelogs;
    }


    @Override
    public String toString() {
        // Labels the base values with the builder names (startDate, endDate, viewState,
        // clickListener) and then appends the base model's own text.
        return "DashboardTimelogsModel_{draftCount=" + getDraftCount() + ", startDate=" + getSendDate() + ", endDate=" + getResultDate()
                + ", viewState=" + getStatus() + ", clickListener=" + getGotoListener() + ", submitListener=" + getSubmitListener() + "}"
                + super.toString();
    }

    @Override
    public void handlePostBind(Object o, int position) {
        handlePostBind((DraftsSummaryModel.Holder) o, position);
    }
}
