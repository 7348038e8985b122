/*
 * Epoxy model for a leave request row on the approver's screen, drawn with the approver layout.
 * Field storage and view binding come from LeaveRequestBaseModel. Every builder setter calls
 * onMutation before it writes to the base model. The pre-bind and post-bind hooks then check that
 * nothing changed after the model was added to a controller or while it was being bound. equals
 * and hashCode cover each displayed field and the id, but only whether each click handler is
 * present.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Date;

import kotlin.jvm.functions.Function0;
import nz.co.evvano.kiosk.R;

public class ApproverLeaveRequestModel extends LeaveRequestBaseModel implements GeneratedModel<LeaveRequestBaseModel.LeaveRequestHolder>, LeaveRequestModelBuilder {
    @Override
    protected int getDefaultLayout() {
        // Layout inflated for this model when the caller does not choose another one.
        return R.layout.item_epoxy_approver_leave_request;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the normal add so Epoxy can record the model's state here and compare it in
        // handlePreBind and handlePostBind.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, final LeaveRequestBaseModel.LeaveRequestHolder object, final int position) {
        // Precondition: no setter may be called between addTo and binding, or this check fails for
        // the given position.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(final Object object) {
        // The holder arrives as Object and is cast, so anything other than a LeaveRequestHolder
        // throws ClassCastException.
        unbindHolder((LeaveRequestBaseModel.LeaveRequestHolder) object);
    }

    @Override
    public void handlePostBind(final LeaveRequestBaseModel.LeaveRequestHolder object, final int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ApproverLeaveRequestModel itemId(long id) {
        // Stores the id through the superclass and returns this concrete type so builder calls can
        // keep chaining.
        super.id(id);
        return this;
    }

    @Override
    public ApproverLeaveRequestModel title(String title) {
        // onMutation comes first so Epoxy can reject a change made after the model was added,
        // before the field is written.
        onMutation();
        super.setTitle(title);
        return this;
    }

    @Override
    public ApproverLeaveRequestModel clickHandler(Function0 clickHandler) {
        onMutation();
        super.setClickHandler(clickHandler);
        return this;
    }

    @Override
    public ApproverLeaveRequestModel status(String status) {
        onMutation();
        super.setStatus(status);
        return this;
    }

    @Override
    public ApproverLeaveRequestModel reason(String reason) {
        onMutation();
        super.setReason(reason);
        return this;
    }

    @Override
    public ApproverLeaveRequestModel startDate(Date startDate) {
        onMutation();
        super.setStartDate(startDate);
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        // Routes the plain id setter through itemId so both paths store the id the same way.
        return itemId(id);
    }

    @Override
    public ApproverLeaveRequestModel leaveType(String leaveType) {
        onMutation();
        super.setLeaveType(leaveType);
        return this;
    }

    @Override
    public ApproverLeaveRequestModel endDate(Date endDate) {
        onMutation();
        super.setEndDate(endDate);
        return this;
    }

    @Override
    protected LeaveRequestBaseModel.LeaveRequestHolder createNewHolder(ViewParent parent) {
        // The holder starts empty; its views are attached when Epoxy binds it to the inflated
        // layout.
        return new LeaveRequestBaseModel.LeaveRequestHolder();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ApproverLeaveRequestModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ApproverLeaveRequestModel that = (ApproverLeaveRequestModel) o;
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (getLeaveType() != null ? !getLeaveType().equals(that.getLeaveType()) : that.getLeaveType() != null) {
            return false;
        }
        if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
            return false;
        }
        if (getStartDate() != null ? !getStartDate().equals(that.getStartDate()) : that.getStartDate() != null) {
            return false;
        }
        if (getEndDate() != null ? !getEndDate().equals(that.getEndDate()) : that.getEndDate() != null) {
            return false;
        }
        if (getReason() != null ? !getReason().equals(that.getReason()) : that.getReason() != null) {
            return false;
        }
        // Handlers are compared only by presence, so two models with different non-null click
        // handlers are equal and switching one handler for another does not count as a change.
        if ((getClickHandler() == null) != (that.getClickHandler() == null)) {
            return false;
        }
        if ((getLongClickHandler() == null) != (that.getLongClickHandler() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getLeaveType() != null ? getLeaveType().hashCode() : 0);
        result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
        result = 31 * result + (getStartDate() != null ? getStartDate().hashCode() : 0);
        result = 31 * result + (getEndDate() != null ? getEndDate().hashCode() : 0);
        result = 31 * result + (getReason() != null ? getReason().hashCode() : 0);
        // Matches equals: a handler adds 1 when present and 0 when absent, never its own hash.
        result = 31 * result + (getClickHandler() != null ? 1 : 0);
        result = 31 * result + (getLongClickHandler() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The labels leave, fromDate and toDate stand for leaveType, startDate and endDate; the
        // click handlers are left out.
        return "ApproverLeaveRequestModel_{"
                + "title=" + getTitle()
                + ", leave=" + getLeaveType()
                + ", status=" + getStatus()
                + ", fromDate=" + getStartDate()
                + ", toDate=" + getEndDate()
                + ", reason=" + getReason()
                + "}"
                + super.toString();
    }
}
