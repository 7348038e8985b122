package app.epoxy;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.Date;

import nz.co.evvano.kiosk.R;

// Builder-backed model: every setter records a mutation before changing the base model's state.
public class DashboardTimelogsModel extends DraftsSummaryModel implements GeneratedModel, DashboardTimelogsModelBuilder {
    /**
     * Untyped unbind entry point. The cast means a holder of any other type throws
     * ClassCastException.
     */
    @Override
    public void D0(Object o) {
        unbind((DraftsSummaryModel.DraftsSummaryHolder) o);
    }

    @Override
    public void V(EpoxyViewHolder viewHolder, Object o, int position) {
        handlePreBind(viewHolder, (DraftsSummaryModel.DraftsSummaryHolder) o, position);
    }

    @Override
    public void unbind(DraftsSummaryModel.DraftsSummaryHolder holder) {
        super.unbind(holder);
    }

    /**
     * Every setter calls y0 before changing the base model, so late changes can be reported
     * through E0.
     */
    @Override
    public DashboardTimelogsModel clickListener(View.OnClickListener listener) {
        y0();
        super.setClickListener(listener);
        return this;
    }

    @Override
    protected DraftsSummaryModel.DraftsSummaryHolder H0() {
        return new DraftsSummaryModel.DraftsSummaryHolder();
    }

    @Override
    public DashboardTimelogsModel draftCount(int draftCount) {
        y0();
        super.setDraftCount(draftCount);
        return this;
    }

    @Override
    public DashboardTimelogsModel endDate(Date date) {
        y0();
        super.setEndDate(date);
        return this;
    }

    /**
     * Runs after bind and reports any change made while binding.
     */
    public void handlePostBind(DraftsSummaryModel.DraftsSummaryHolder holder, int position) {
        E0("The model was changed during the bind call.", position);
    }

    /**
     * draftCount, both dates and viewState are compared by value. The listeners count only by
     * presence, so replacing one listener with another is not treated as a change.
     */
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
        if (getStartDate() != null ? !getStartDate().equals(that.getStartDate()) : that.getStartDate() != null) {
            return false;
        }
        if (getEndDate() != null ? !getEndDate().equals(that.getEndDate()) : that.getEndDate() != null) {
            return false;
        }
        if (getViewState() != null ? !getViewState().equals(that.getViewState()) : that.getViewState() != null) {
            return false;
        }
        // Listeners only take part through their presence.
        if ((getClickListener() == null ? 1 : 0) != (that.getClickListener() == null ? 1 : 0)) {
            return false;
        }
        return (getSubmitListener() == null ? 1 : 0) == (that.getSubmitListener() == null ? 1 : 0);
    }

    @Override
    public void f0(EpoxyController controller) {
        super.f0(controller);
        g0(controller);
    }

    /**
     * Runs before bind and reports any change made between adding the model and binding it.
     */
    public void handlePreBind(EpoxyViewHolder viewHolder, DraftsSummaryModel.DraftsSummaryHolder holder, int position) {
        E0("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Calls super.s0 directly. Calling this.s0 would loop forever, because s0 delegates back here.
     */
    @Override
    public DashboardTimelogsModel id(long id) {
        super.s0(id);
        return this;
    }

    @Override
    public DashboardTimelogsModel startDate(Date date) {
        y0();
        super.setStartDate(date);
        return this;
    }

    /**
     * Mirrors equals. draftCount is added as is, and the "+ 0" terms only multiply by 31. Overflow
     * wraps silently.
     */
    @Override
    public int hashCode() {
        return (((((((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + getDraftCount()) * 31
                + (getStartDate() != null ? getStartDate().hashCode() : 0)) * 31 + (getEndDate() != null ? getEndDate().hashCode() : 0)) * 31
                + (getViewState() != null ? getViewState().hashCode() : 0)) * 31 + (getClickListener() != null ? 1 : 0)) * 31 + (getSubmitListener() != null ? 1 : 0);
    }

    @Override
    public DashboardTimelogsModel submitListener(View.OnClickListener listener) {
        y0();
        super.setSubmitListener(listener);
        return this;
    }

    @Override
    public DashboardTimelogsModel viewState(DraftsSummaryModel.DraftsStatus viewState) {
        y0();
        super.setViewState(viewState);
        return this;
    }

    @Override
    protected int l0() {
        return R.layout.item_epoxy_dashboard_timelogs;
    }

    /**
     * Routes through id so the chaining override and the base s0 share one path.
     */
    @Override
    public EpoxyModel s0(long id) {
        return id(id);
    }

    /**
     * Unlike equals, this prints the listener objects themselves.
     */
    @Override
    public String toString() {
        return "DashboardTimelogsModel_{draftCount=" + getDraftCount() + ", startDate=" + getStartDate() + ", endDate=" + getEndDate()
                + ", viewState=" + getViewState() + ", clickListener=" + getClickListener() + ", submitListener=" + getSubmitListener() + "}"
                + super.toString();
    }

    @Override
    public void u(Object o, int position) {
        handlePostBind((DraftsSummaryModel.DraftsSummaryHolder) o, position);
    }
}
