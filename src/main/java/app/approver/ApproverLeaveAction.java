package app.approver;

import b6.a_2;
import b6.b_2;

/**
 * Tells LeaveRequestCreationView.showError which action failed.
 */
public enum ApproverLeaveAction {
    CALCULATE_HOURS,
    SUBMIT,
    LEAVE_TYPE,
    DELETE;

    private static final a_2 entries = b_2.a(values());
}
