/*
 * User action event named ipk_leave_list_bulk_status_update, carrying the status applied in bulk.
 */
package nz.co.evvano.kiosk.models.event;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class ManagerLeaveListBulkStatusUpdate extends UserActionEvent {
   public ManagerLeaveListBulkStatusUpdate(@NotNull final String status) {
      super("ipk_leave_list_bulk_status_update", createParams(status), null);
   }

   /**
    * Stores the status string unchanged under ipk_param_bulk_status, in a new bundle for each
    * event.
    */
   private static Bundle createParams(String status) {
      Bundle bundle = new Bundle();
      bundle.putString("ipk_param_bulk_status", status);
      return bundle;
   }
}
