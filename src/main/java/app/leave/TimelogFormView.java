package app.leave;

import app.base.BaseView;
import java.util.Date;

/**
 * The leave request form's presenter: the draft's dates, hours, days, reason and declaration, and
 * its submission. The view attached is a LeaveRequestView.
 */
public interface TimelogFormView extends BaseView {
    boolean isSupervisorApprovalRequired();

    Date getLeaveFromDate();

    Date getLeaveToDate();

    void setHours(double hours);

    void setReason(String reason);

    void setDays(double days);

    void setAdditionalApprovalAcquired(boolean acquired);

    void submit();
}
