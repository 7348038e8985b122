package app.epoxy;

import kotlin.jvm.functions.Function0;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;

import kotlin.jvm.functions.Function1;

import nz.co.evvano.kiosk.R;

// Builder-backed model: every setter records a mutation before changing the base model's state.
public class LeaveRequestModel extends DocumentCardModel implements GeneratedModel, LeaveRequestModelBuilder {
    /**
     * Untyped unbind entry point. The cast means a holder of any other type throws
     * ClassCastException.
     */
    @Override
    public void D0(Object o) {
        unbind((DocumentCardModel.DocumentCardHolder) o);
    }

    /**
     * Runs before bind and reports, through E0, any change made between adding the model and
     * binding it.
     */
    @Override
    public void V(EpoxyViewHolder viewHolder, Object o, int position) {
        handlePreBind(viewHolder, (DocumentCardModel.DocumentCardHolder) o, position);
    }

    /**
     * Value equality over the displayed fields. Callbacks count only by presence, so swapping one
     * lambda for another is not seen as a change.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LeaveRequestModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LeaveRequestModel that = (LeaveRequestModel) o;
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (getReason() != null ? !getReason().equals(that.getReason()) : that.getReason() != null) {
            return false;
        }
        if (getDates() != null ? !getDates().equals(that.getDates()) : that.getDates() != null) {
            return false;
        }
        if (getExpanded() != that.getExpanded()) {
            return false;
        }
        // Callbacks only take part through their presence.
        if ((getOnCardClick() == null ? 1 : 0) != (that.getOnCardClick() == null ? 1 : 0)) {
            return false;
        }
        if ((getOnDeleteClick() == null ? 1 : 0) != (that.getOnDeleteClick() == null ? 1 : 0)) {
            return false;
        }
        return getShowPayslip() == that.getShowPayslip();
    }

    @Override
    public void f0(EpoxyController controller) {
        super.f0(controller);
        g0(controller);
    }

    @Override
    public void unbind(DocumentCardModel.DocumentCardHolder holder) {
        super.unbind(holder);
    }

    @Override
    protected DocumentCardModel.DocumentCardHolder H0() {
        return new DocumentCardModel.DocumentCardHolder();
    }

    /**
     * Must stay in step with equals. Each "+ 0" term only multiplies by 31. Callbacks add 1 or 0
     * by presence, as in equals. Overflow wraps silently.
     */
    @Override
    public int hashCode() {
        return ((((((((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31
                + (getTitle() != null ? getTitle().hashCode() : 0)) * 31 + (getReason() != null ? getReason().hashCode() : 0)) * 31
                + (getDates() != null ? getDates().hashCode() : 0)) * 31 + (getExpanded() ? 1 : 0)) * 31 + (getOnCardClick() != null ? 1 : 0)) * 31
                + (getOnDeleteClick() != null ? 1 : 0)) * 31 + (getShowPayslip() ? 1 : 0);
    }

    @Override
    public LeaveRequestModel dates(String dates) {
        // y0 runs before the base setter, so the mutation is recorded even if the setter throws.
        y0();
        super.setDates(dates);
        return this;
    }

    /**
     * Runs after bind and reports any change made while binding.
     */
    public void handlePostBind(DocumentCardModel.DocumentCardHolder holder, int position) {
        E0("The model was changed during the bind call.", position);
    }

    public void handlePreBind(EpoxyViewHolder viewHolder, DocumentCardModel.DocumentCardHolder holder, int position) {
        E0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected int l0() {
        return R.layout.item_leave_request;
    }

    /**
     * Overridden only to return this type, so id calls can sit inside a builder chain.
     */
    @Override
    public LeaveRequestModel s0(long id) {
        super.s0(id);
        return this;
    }

    @Override
    public LeaveRequestModel id(CharSequence key) {
        super.t0(key);
        return this;
    }

    @Override
    public LeaveRequestModel id(Number... keys) {
        super.u0(keys);
        return this;
    }

    @Override
    public LeaveRequestModel onCardClick(Function0 onCardClick) {
        y0();
        super.setOnCardClick(onCardClick);
        return this;
    }

    @Override
    public LeaveRequestModel onDeleteClick(Function1 onDeleteClick) {
        y0();
        super.setOnDeleteClick(onDeleteClick);
        return this;
    }

    @Override
    public LeaveRequestModel reason(String reason) {
        y0();
        super.setReason(reason);
        return this;
    }

    @Override
    public LeaveRequestModel showPayslip(boolean showPayslip) {
        y0();
        super.setShowPayslip(showPayslip);
        return this;
    }

    @Override
    public LeaveRequestModel title(String title) {
        y0();
        super.setTitle(title);
        return this;
    }

    /**
     * Callbacks are left out and only their presence affects equality.
     */
    @Override
    public String toString() {
        return "LeaveRequestModel_{title=" + getTitle() + ", reason=" + getReason() + ", dates=" + getDates() + ", expanded=" + getExpanded()
                + ", showPayslip=" + getShowPayslip() + "}" + super.toString();
    }

    @Override
    public void u(Object o, int position) {
        handlePostBind((DocumentCardModel.DocumentCardHolder) o, position);
    }
}
