/*
 * User action event named ipk_leave_detailed_status, carrying the selected status as a parameter.
 */
package nz.co.evvano.kiosk.models.event;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class ManagerLeaveDetailedStatusSelected extends UserActionEvent {
   public ManagerLeaveDetailedStatusSelected(@NotNull final String status) {
      super("ipk_leave_detailed_status", createParams(status), null);
   }

   /**
    * Stores the status string unchanged under ipk_param_status, in a new bundle for each event.
    */
   private static Bundle createParams(String status) {
      Bundle bundle = new Bundle();
      bundle.putString("ipk_param_status", status);
      return bundle;
   }
}
