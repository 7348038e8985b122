/*
 * User action event named ipk_leave_hours_changed, tagged with the direction of the change.
 */
package nz.co.evvano.kiosk.models.event;

import android.os.Bundle;

public final class LeaveHoursChangedEvent extends UserActionEvent {
   public LeaveHoursChangedEvent(final boolean positive) {
      super("ipk_leave_hours_changed", createParams(positive), null);
   }

   /**
    * Maps true to "positive" and false to "negative", stored as a string under
    * ipk_param_change_type.
    */
   private static Bundle createParams(boolean positive) {
      Bundle bundle = new Bundle();
      bundle.putString("ipk_param_change_type", positive ? "positive" : "negative");
      return bundle;
   }
}
