/*
 * Concrete Epoxy model for a leave request card, inflated from item_leave_request and reusing the
 * document card holder. The builder's reason is stored as the base description, and the id
 * overloads only narrow their return type. addTo records the model's state, and the pre- and
 * post-bind hooks compare against it to report changes made after adding or during bind. equals
 * and hashCode compare title, description, dates, expanded and showPayslip by value and the two
 * callbacks by presence.
 */
package app.epoxy;

import android.view.ViewParent;

import kotlin.jvm.functions.Function0;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;

import kotlin.jvm.functions.Function1;

import nz.co.evvano.kiosk.R;

// Builder-backed model: every setter records a mutation before changing the base model's state.
public class LeaveRequestModel extends DocumentCardModel implements GeneratedModel<DocumentCardModel.DocumentCardHolder> {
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
        // These are null-safe comparisons: two nulls count as equal, while a null and a non-null
        // value do not.
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
            return false;
        }
        if (getDates() != null ? !getDates().equals(that.getDates()) : that.getDates() != null) {
            return false;
        }
        // Flags compare by value, so toggling expanded makes the models unequal and a diff sees
        // the change.
        if (isExpanded() != that.isExpanded()) {
            return false;
        }
        // Callbacks only take part through their presence.
        if ((getOnCardClick() == null ? 1 : 0) != (that.getOnCardClick() == null ? 1 : 0)) {
            return false;
        }
        if ((getOnDeleteClick() == null ? 1 : 0) != (that.getOnDeleteClick() == null ? 1 : 0)) {
            return false;
        }
        return isShowPayslip() == that.isShowPayslip();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state once the model is added, so the validate calls in the bind hooks have
        // a snapshot to compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(DocumentCardModel.DocumentCardHolder holder) {
        super.unbind(holder);
    }

    @Override
    protected DocumentCardModel.DocumentCardHolder createNewHolder(ViewParent parent) {
        // Returns a new, empty holder on each call, and the parent argument is not used.
        return new DocumentCardModel.DocumentCardHolder();
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, using the 31 multiplier. Booleans and
        // callbacks add 1 or 0, so a card with expanded true and no callbacks adds 1, 0 and 0 at
        // those steps.
        return ((((((((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31
                + (getTitle() != null ? getTitle().hashCode() : 0)) * 31 + (getDescription() != null ? getDescription().hashCode() : 0)) * 31
                + (getDates() != null ? getDates().hashCode() : 0)) * 31 + (isExpanded() ? 1 : 0)) * 31 + (getOnCardClick() != null ? 1 : 0)) * 31
                + (getOnDeleteClick() != null ? 1 : 0)) * 31 + (isShowPayslip() ? 1 : 0);
    }

    public LeaveRequestModel dates(String dates) {
        // onMutation runs before the base setter, so the mutation is recorded even if the setter throws.
        onMutation();
        super.setDates(dates);
        return this;
    }

    @Override
    public void handlePostBind(DocumentCardModel.DocumentCardHolder holder, int position) {
        // Reports a setter that ran while this model was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DocumentCardModel.DocumentCardHolder holder, int position) {
        // Reports a setter that ran between addTo and the start of bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_leave_request;
    }

    @Override
    public LeaveRequestModel id(long id) {
        // Each id overload only narrows the return type so chaining keeps LeaveRequestModel, and
        // none of them calls onMutation.
        super.id(id);
        return this;
    }

    @Override
    public LeaveRequestModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LeaveRequestModel id(Number... keys) {
        super.id(keys);
        return this;
    }

    /**
     * Function0 is a no-argument callback, stored as the card click handler. Swapping it for
     * another non-null callback does not change equality.
     */
    public LeaveRequestModel onCardClick(Function0 onCardClick) {
        onMutation();
        super.setOnCardClick(onCardClick);
        return this;
    }

    /**
     * Function1 takes one argument when it is invoked. As with the card click, only whether it is
     * set counts in equals and hashCode.
     */
    public LeaveRequestModel onDeleteClick(Function1 onDeleteClick) {
        onMutation();
        super.setOnDeleteClick(onDeleteClick);
        return this;
    }

    public LeaveRequestModel reason(String reason) {
        onMutation();
        // The reason is stored as the base description, which is the field that equals, hashCode
        // and toString read.
        super.setDescription(reason);
        return this;
    }

    public LeaveRequestModel expanded(boolean expanded) {
        onMutation();
        super.setExpanded(expanded);
        return this;
    }

    public LeaveRequestModel showPayslip(boolean showPayslip) {
        onMutation();
        super.setShowPayslip(showPayslip);
        return this;
    }

    public LeaveRequestModel title(String title) {
        onMutation();
        super.setTitle(title);
        return this;
    }

    @Override
    public String toString() {
        // Labels the description as reason to match the builder name. Callbacks are left out of
        // the text.
        return "LeaveRequestModel_{title=" + getTitle() + ", reason=" + getDescription() + ", dates=" + getDates() + ", expanded=" + isExpanded()
                + ", showPayslip=" + isShowPayslip() + "}" + super.toString();
    }

}
