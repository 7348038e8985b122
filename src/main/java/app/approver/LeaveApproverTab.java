/*
 * Lists the leave approver tabs, each tied to the Android resource id of the destination fragment
 * it opens; TabPresenter starts and resets on REQUEST.
 */
package app.approver;

import nz.co.evvano.kiosk.R;

public enum LeaveApproverTab {
    REQUEST(R.id.leaveApproverFragment),
    CALENDAR(R.id.laCalendarMonthViewFragment),
    PROJECTED(R.id.laProjectedLeaveFragment),
    ADD(R.id.leaveApproverCreateRequestFragment);

    private final int fragmentId;

    LeaveApproverTab(int fragmentId) {
        this.fragmentId = fragmentId;
    }

    public final int getFragmentId() {
        return this.fragmentId;
    }
}
