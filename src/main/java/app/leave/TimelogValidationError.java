/*
 * Timelog form validation failures, shown through TimelogFormView2.showValidationError; ENTRIES
 * holds them in declaration order.
 */
package app.leave;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
public enum TimelogValidationError {
    HOURS_ZERO,
    BREAK_NEGATIVE,
    BREAK_GREATER_THAN_HOURS,
    HOURS_GREATER_THAN_24,
    START_END_EQUALS,
    NULL_TIMECODE;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
