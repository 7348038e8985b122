package app.leave;

import app.base.BaseView;
import nz.co.evvano.kiosk.models.data.LeaveRequestItem;

/**
 * The leave list's presenter: loading the requests and history, opening the create flow and
 * cancelling a pending request. The view attached is a LeaveListView.
 */
public interface LeaveRequestView2 extends BaseView {
    boolean canCreateLeaveRequest();

    void onCreateLeaveRequest();

    void deleteLeave(LeaveRequestItem leaveItem);

    void loadLeaves(boolean refresh);
}
