/*
 * User action event named ipk_leave_form_add, carrying the status used when saving.
 */
package nz.co.evvano.kiosk.models.event;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class ManagerLeaveFormAddNewLeave extends UserActionEvent {
   public ManagerLeaveFormAddNewLeave(@NotNull final String status) {
      super("ipk_leave_form_add", createParams(status), null);
   }

   /**
    * Stores the status string unchanged under ipk_param_save_status, in a new bundle for each
    * event.
    */
   private static Bundle createParams(String status) {
      Bundle bundle = new Bundle();
      bundle.putString("ipk_param_save_status", status);
      return bundle;
   }
}
