/*
 * Presenter contract for the leave-request form, bound through BaseView to a
 * LeaveRequestCreationView. Its setters fill the form fields from an existing item or from user
 * choices, and clearForm resets them. getReason and isLeaveInDays read values back from the form.
 */
package app.approver;

import java.util.List;

import app.base.BaseView;
import app.payroll.LeaveStatus;
import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem;
import nz.co.evvano.kiosk.models.data.Employee;
import nz.co.evvano.kiosk.models.data.LALeaveType;

public interface LeaveRequestFormView extends BaseView<LeaveRequestCreationView> {

    void showItem(ApproverLeaveRequestItem leaveRequestItem);

    void setEmployee(Employee employee);

    void setEmployeeName(String name);

    void setLeaveType(LALeaveType leaveType);

    void clearForm();

    void setDays2(double days);

    void setHours(double hours);

    void setStatus(LeaveStatus status);

    void setReason(String reason);

    void setEmail(String email);

    void setDates(List dates);

    String getReason();

    boolean isLeaveInDays();

    boolean validateField(boolean valid, String errorMessage);

    void showLoading();
}
