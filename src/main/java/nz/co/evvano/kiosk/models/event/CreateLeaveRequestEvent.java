/*
 * User action event named ipk_leave_create, carrying the leave code and reason length as bundle
 * parameters.
 */
package nz.co.evvano.kiosk.models.event;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class CreateLeaveRequestEvent extends UserActionEvent {
   public CreateLeaveRequestEvent(@NotNull final String leaveCode, final int reasonLength) {
      super("ipk_leave_create", createParams(leaveCode, reasonLength), null);
   }

   /**
    * Builds a new bundle on each call, with leaveCode stored as a string and reasonLength as an
    * int under fixed keys.
    */
   private static Bundle createParams(String leaveCode, int reasonLength) {
      Bundle bundle = new Bundle();
      bundle.putString("ipk_param_leave_code", leaveCode);
      bundle.putInt("ipk_param_reason_length", reasonLength);
      return bundle;
   }
}
