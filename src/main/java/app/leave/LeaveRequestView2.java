package app.leave;

import app.base.BaseView;
import nz.co.evvano.kiosk.models.data.LeaveRequestItem;

/**
 * A view for one leave request, with refresh and a loading state.
 */
public interface LeaveRequestView2 extends BaseView {
    void refresh();

    void setLoadingIndicator(boolean z);

    boolean showCreateLeaveRequest();

    void showLeaveRequest(LeaveRequestItem leaveRequestItem);
}
