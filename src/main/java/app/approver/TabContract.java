/*
 * Contract for tracking which leave approver tab is selected and resetting that choice.
 */
package app.approver;

import app.base.BaseView;

public interface TabContract extends BaseView {
    boolean isSelected(LeaveApproverTab leaveApproverTab);

    LeaveApproverTab getSelected();

    void reset();

    void select(LeaveApproverTab leaveApproverTab);
}
