/*
 * Concrete Epoxy model for the approver dashboard's error row, built on ErrorModel. It supplies
 * the holder and the layout. Its fluent setters call onMutation and then store the value through
 * ErrorModel's setTitle2, setMessage2 and setClickListener3. equals and hashCode compare title and
 * message by value, and the click listener only by whether it is set. After addTo registers the
 * model with a controller and turns on debug validation, handlePreBind and handlePostBind check
 * that the model has not changed since it was added.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;

import nz.co.evvano.kiosk.R;

public class ApproverDashboardErrorModel extends ErrorModel implements GeneratedModel, ErrorModelBuilder {

    @Override
    public void unbind(Object o) {
        // Bridges the untyped unbind callback to the typed overload; the cast fails if any other
        // holder type is passed.
        unbind((ErrorModel.ErrorHolder) o);
    }

    @Override
    protected ErrorModel.ErrorHolder createNewHolder(ViewParent parent) {
        return new ErrorModel.ErrorHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_epoxy_approver_dashboard_error;
    }

    @Override
    public EpoxyModel id(long j) {
        // Returns the result of setId, so a call to id keeps this model's type for chaining.
        return setId(j);
    }

    @Override
    public void unbind(ErrorModel.ErrorHolder holder) {
        super.unbind(holder);
    }

    @Override
    public ApproverDashboardErrorModel setClickListener(View.OnClickListener onClickListener) {
        // onMutation runs before each field change. Keep it ahead of the assignment in every setter.
        onMutation();
        super.setClickListener3(onClickListener);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApproverDashboardErrorModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ErrorModel thatModel = (ApproverDashboardErrorModel) obj;
        thatModel.getClass();
        // Title and message use null-safe equality: two nulls match, and one null against a value
        // does not.
        if (getTitle() != null ? !getTitle().equals(thatModel.getTitle()) : thatModel.getTitle() != null) {
            return false;
        }
        if (getMessage() != null ? !getMessage().equals(thatModel.getMessage()) : thatModel.getMessage() != null) {
            return false;
        }
        // Listeners count as equal when both are null or both are non-null, so two different
        // listener objects do not make the models differ.
        return (getClickListener() == null) == (thatModel.getClickListener() == null);
    }

    @Override
    public String toString() {
        return "ApproverDashboardErrorModel_{title=" + getTitle() + ", message=" + getMessage() + ", clickListener=" + getClickListener() + "}" + super.toString();
    }

    @Override
    public ApproverDashboardErrorModel setId(long j) {
        // Calls super.id directly. Calling id here would recurse, because id is overridden to call
        // setId.
        super.id(j);
        return this;
    }

    @Override
    public ApproverDashboardErrorModel setMessage(String str) {
        onMutation();
        super.setMessage2(str);
        return this;
    }

    @Override
    public ApproverDashboardErrorModel setTitle(String str) {
        onMutation();
        super.setTitle2(str);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, Object itemView, int position) {
        // Runs before binding and reports an error if a setter changed the model after addTo.
        onModelChangedBeforeBind(controller, (ErrorModel.ErrorHolder) itemView, position);
    }

    public void onModelChangedDuringBind(ErrorModel.ErrorHolder itemView, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void onModelChangedBeforeBind(EpoxyViewHolder controller, ErrorModel.ErrorHolder itemView, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public int hashCode() {
        // Mirrors equals: title and message hash by value, and the listener adds 1 when set and 0
        // when null, so models that are equal share a hash.
        return (((((((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + (getMessage() != null ? getMessage().hashCode() : 0)) * 31) + (getClickListener() != null ? 1 : 0);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        onModelChangedDuringBind((ErrorModel.ErrorHolder) obj, i);
    }
}
