/*
 * Lists the four leave tabs and ties each to the fragment id it opens; entries is built from
 * values() when the class initialises.
 */
package app.leave;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import nz.co.evvano.kiosk.R;

public enum LeaveTab {
   REQUEST(R.id.leaveFragment),
   CALENDAR(R.id.leaveAgendaFragment),
   PROJECTED(R.id.projectedLeaveFragment),
   BALANCE(R.id.balancesFragment);

   private final int fragmentId;
   private static final EnumEntries entries;

   private LeaveTab(int fragmentId) {
      this.fragmentId = fragmentId;
   }

   public final int getFragmentId() {
      return this.fragmentId;
   }

   static {
      entries = EnumEntriesKt.enumEntries(values());
   }
}
