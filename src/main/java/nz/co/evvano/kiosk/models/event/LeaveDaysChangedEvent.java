/*
 * User action event named ipk_leave_days_changed, tagged with the direction of the change.
 */
package nz.co.evvano.kiosk.models.event;

import android.os.Bundle;

public final class LeaveDaysChangedEvent extends UserActionEvent {
   public LeaveDaysChangedEvent(final boolean positive) {
      super("ipk_leave_days_changed", createParams(positive), null);
   }

   /**
    * Maps true to "positive" and false to "negative", stored under ipk_param_change_type.
    */
   private static Bundle createParams(boolean positive) {
      Bundle bundle = new Bundle();
      bundle.putString("ipk_param_change_type", positive ? "positive" : "negative");
      return bundle;
   }
}
