/*
 * Callbacks a leave-request form presenter drives: it shows the chosen leave type, dates, reason
 * and day or hour totals, toggles the day and hour fields, reports validation and submit errors,
 * controls loading and submit state, and signals completion.
 */
package app.leave;

import java.util.Date;
import java.util.List;

import nz.co.evvano.kiosk.models.data.LeaveType;

public interface LeaveRequestView {


    void showLeaveType(LeaveType leaveType);

    void showDates(List<? extends Date> dates);

    void showDays(double days);

    void setSubmitEnabled(boolean enable);

    void showAdditionalApprovalValidationError();

    void showDaysValidationError();

    void showHoursValidationError();

    void showLeaveDays(boolean showDays);

    void showSubmitLeaveError(Error error);

    void setLoadingIndicator(boolean active);

    void showReason(String reason);

    void showHours(double hours);

    void finishedLeaveRequest();

    void showCalculateHoursError(Error error);

    void showLeaveHours(boolean show);
}
