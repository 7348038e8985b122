/*
 * User action event named ipk_manager_leave_submenu, carrying the selected page name as a
 * parameter.
 */
package nz.co.evvano.kiosk.models.event;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class ManagerSelectPageOnLeaveSubmenu extends UserActionEvent {
   public ManagerSelectPageOnLeaveSubmenu(@NotNull final String page) {
      super("ipk_manager_leave_submenu", createParams(page), null);
   }

   /**
    * Stores the page string unchanged under ipk_param_leave_submenu_page, in a new bundle for each
    * event.
    */
   private static Bundle createParams(String page) {
      Bundle bundle = new Bundle();
      bundle.putString("ipk_param_leave_submenu_page", page);
      return bundle;
   }
}
