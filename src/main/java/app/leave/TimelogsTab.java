/*
 * Tabs of the timelogs screen: year to date and leave balance.
 */
package app.leave;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TimelogsTab {
   YTD,
   LEAVE_BALANCE;

   private static final EnumEntries<TimelogsTab> entries = EnumEntriesKt.enumEntries(values());
}
