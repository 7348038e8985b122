/*
 * User action event named ipk_leave_form_edit, carrying the status of the edited leave.
 */
package nz.co.evvano.kiosk.models.event;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class ManagerLeaveFormSaveEditedLeave extends UserActionEvent {
   public ManagerLeaveFormSaveEditedLeave(@NotNull final String status) {
      super("ipk_leave_form_edit", createParams(status), null);
   }

   /**
    * Stores the status string unchanged under ipk_param_edit_status, in a new bundle for each
    * event.
    */
   private static Bundle createParams(String status) {
      Bundle bundle = new Bundle();
      bundle.putString("ipk_param_edit_status", status);
      return bundle;
   }
}
