/*
 * Display contract for a request submission screen: showing the request rows, toggling the buttons
 * and a payroll warning, and reporting success, status updates or errors.
 */
package app.approver;

import app.payroll.LeaveStatus;
import java.util.List;

public interface RequestSubmissionView {
    void displaySuccess(LeaveStatus leaveStatus);

    void onRequestStatusUpdate();

    void setButtonsVisible(boolean visible);

    void setPayrollWarningVisibility(boolean visible);

    void showNetworkError(Error error);

    void showRequest(List<DetailRowDescriptor> list);

    void showSubmitError(Error error);
}
