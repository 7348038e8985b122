/*
 * Display contract for one leave request: the request itself and a title for it.
 */
package app.approver;

import app.base.BaseView;
import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem;

public interface LeaveRequestView extends BaseView {
    void showLeaveRequest(ApproverLeaveRequestItem approverLeaveRequestItem);

    void showRequestTitle(String title);
}
