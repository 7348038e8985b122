/*
 * Kinds of summary figure: year to date, amount, leave balances, and balances in hours or days.
 */
package app.leave;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SummaryType {
   YEAR_TO_DATE,
   AMOUNT,
   LEAVE_BALANCES,
   BALANCE_HOURS,
   BALANCE_DAYS;

   private static final EnumEntries<SummaryType> entries = EnumEntriesKt.enumEntries(values());
}
