/*
 * User action event named ipk_post_projection, carrying the leave type as a parameter.
 */
package nz.co.evvano.kiosk.models.event;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class PostProjectedEvent extends UserActionEvent {
   public PostProjectedEvent(@NotNull final String leaveType) {
      super("ipk_post_projection", createParams(leaveType), null);
   }

   /**
    * Stores the leave type string unchanged under ipk_param_leave_type, in a new bundle for each
    * event.
    */
   private static Bundle createParams(String leaveType) {
      Bundle bundle = new Bundle();
      bundle.putString("ipk_param_leave_type", leaveType);
      return bundle;
   }
}
