/*
 * Concrete Epoxy model that binds LastPayslipBaseModel's fields to the
 * item_epoxy_dashboard_last_payslip layout. Its chainable setters call onMutation before writing
 * each field, so every value has to be set before addTo registers the model. equals and hashCode
 * cover the title, the amount, the date and whether a click listener is present, and Epoxy
 * compares these to decide whether the card needs rebinding. handlePreBind and handlePostBind
 * route Epoxy's bind hooks into the state-change checks.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;

import nz.co.evvano.kiosk.R;

public class LastPayslipModel extends LastPayslipBaseModel implements GeneratedModel, LastPayslipModelBuilder {
    @Override
    protected LastPayslipHolder createNewHolder(ViewParent parent) {
        return new LastPayslipHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_epoxy_dashboard_last_payslip;
    }

    public void onModelChangedDuringBind(LastPayslipHolder epoxyHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void onModelChangedBeforeBind(EpoxyViewHolder viewHolder, LastPayslipHolder epoxyHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public LastPayslipModel amount(double amount) {
        // Reports the mutation before writing so Epoxy can flag changes to a model that is already
        // in a controller.
        onMutation();
        super.setAmount(amount);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LastPayslipModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LastPayslipModel that = (LastPayslipModel) o;
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        // Double.compare instead of ==, so two NaN amounts compare equal and 0.0 differs from
        // -0.0, which matches the doubleToLongBits hash below.
        if (Double.compare(that.getAmount(), getAmount()) != 0) {
            return false;
        }
        if (getDateLastPayslip() != null ? !getDateLastPayslip().equals(that.getDateLastPayslip()) : that.getDateLastPayslip() != null) {
            return false;
        }
        // Only whether a listener is present counts, so replacing one non-null listener with
        // another leaves the models equal and causes no rebind by itself.
        return (getClickListener() == null) == (that.getClickListener() == null);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public LastPayslipModel dateLastPayslip(String dateLastPayslip) {
        onMutation();
        super.setDateLastPayslip(dateLastPayslip);
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        int result2 = ((((result * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (getTitle() != null ? getTitle().hashCode() : 0);
        long doubleToLongBits = Double.doubleToLongBits(getAmount());
        // Folds the 64-bit amount to an int by XORing its high and low halves, as Double.hashCode
        // does, then adds the date hash and 1 or 0 for listener presence.
        return ((result2 * 31 + (int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31 + (getDateLastPayslip() != null ? getDateLastPayslip().hashCode() : 0)) * 31 + (getClickListener() != null ? 1 : 0);
    }

    @Override
    public void handlePostBind(Object o, int position) {
        onModelChangedDuringBind((LastPayslipHolder) o, position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, Object obj, int position) {
        onModelChangedBeforeBind(controller, (LastPayslipHolder) obj, position);
    }

    @Override
    public void unbindHolder(LastPayslipHolder iHolder) {
        // Only delegates, so the base class's listener cleanup runs for this model.
        super.unbindHolder(iHolder);
    }

    @Override
    public void unbind(Object obj) {
        unbindHolder((LastPayslipHolder) obj);
    }

    @Override
    public LastPayslipModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // Labels the amount as dataDetail, the name of the view that shows it.
        return "LastPayslipModel_{title=" + getTitle() + ", dataDetail=" + getAmount() + ", dateLastPayslip=" + getDateLastPayslip() + ", clickListener=" + getClickListener() +
                "}" + super.toString();
    }

    @Override
    public LastPayslipModel clickListener(View.OnClickListener clickListener) {
        onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    @Override
    public LastPayslipModel id(Number... modelIds) {
        super.id(modelIds);
        return this;
    }

    @Override
    public LastPayslipModel title(String title) {
        onMutation();
        super.setTitle(title);
        return this;
    }
}
