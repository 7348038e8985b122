package app.approver;

import java.util.List;

import app.payroll.FormError;
import nz.co.evvano.kiosk.fragments.approver.LaLeaveRequestsFormFragment;
import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem;

public interface LeaveRequestCreationView {

    void showBalanceHours();

    void updateViewModel(LaLeaveRequestsFormFragment.LeaveApproverCreateViewModel viewModel);

    void showEmployeePicker(List leaveAppliersById);

    void showLeaveTypePicker(List leaveTypes);

    void showDatePicker(boolean fromTo, List leaveAppliersById);

    void finishEdit(ApproverLeaveRequestItem leaveRequestItem);

    void showEditScreen();

    void finishCreation();

    void showFormError(FormError formError);

    void finishDelete();

    /**
     * The action names the step that failed, for example SUBMIT or DELETE.
     */
    void showError(ApproverLeaveAction submit, Error error);
}
