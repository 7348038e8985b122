/*
 * User action event named ipk_dashboard_manager_add_leave, with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class ManagerDashboardAddLeave extends UserActionEvent {
   public ManagerDashboardAddLeave() {
      super("ipk_dashboard_manager_add_leave", null, 2, null);
   }
}
