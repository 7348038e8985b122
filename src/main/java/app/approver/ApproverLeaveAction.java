/*
 * Enumerates leave-form actions; LeaveRequestCreationView.showError takes one to say which action
 * failed.
 */
package app.approver;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ApproverLeaveAction {
    CALCULATE_HOURS,
    SUBMIT,
    LEAVE_TYPE,
    DELETE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
