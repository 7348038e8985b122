/*
 * User action event named ipk_leave_list_status_filter, carrying the chosen status as a parameter.
 */
package nz.co.evvano.kiosk.models.event;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class ManagerChangeLeaveListStatusFilter extends UserActionEvent {
   public ManagerChangeLeaveListStatusFilter(@NotNull final String status) {
      super("ipk_leave_list_status_filter", createParams(status), null);
   }

   /**
    * Stores the status string unchanged under ipk_param_filter_selected, in a new bundle for each
    * event.
    */
   private static Bundle createParams(String status) {
      Bundle bundle = new Bundle();
      bundle.putString("ipk_param_filter_selected", status);
      return bundle;
   }
}
