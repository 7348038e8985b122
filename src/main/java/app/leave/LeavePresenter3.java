package app.leave;

import app.base.BaseView;
import nz.co.evvano.kiosk.models.data.LeaveType;

public interface LeavePresenter3 extends BaseView<LeaveTypeView> {
    void setLeaveType3(LeaveType value);

    /**
     * Results go to callback; load errors go to the bound view instead.
     */
    void loadLeaveTypes(h6.l_2 callback);
}
