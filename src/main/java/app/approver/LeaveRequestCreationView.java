/*
 * Callbacks a leave-request form screen implements: it opens pickers for employee, leave type and
 * dates, receives view-model updates, and is told when editing, creation or deletion finishes. It
 * also shows form errors, or an error tagged with the ApproverLeaveAction that failed.
 */
package app.approver;

import java.util.Date;
import java.util.List;

import app.payroll.FormError;
import nz.co.evvano.kiosk.fragments.approver.LaLeaveRequestsFormFragment;
import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem;
import nz.co.evvano.kiosk.models.data.Employee;
import nz.co.evvano.kiosk.models.data.LALeaveType;

public interface LeaveRequestCreationView {

    void showBalanceHours();

    void updateViewModel(LaLeaveRequestsFormFragment.LeaveApproverCreateViewModel viewModel);

    void showEmployeePicker(List<Employee> leaveAppliersById);

    void showLeaveTypePicker(List<LALeaveType> leaveTypes);

    void showDatePicker(boolean fromTo, List<Date> leaveAppliersById);

    void finishEdit(ApproverLeaveRequestItem leaveRequestItem);

    void showEditScreen();

    void finishCreation();

    void showFormError(FormError formError);

    void finishDelete();

    void showError(ApproverLeaveAction submit, Error error);
}
