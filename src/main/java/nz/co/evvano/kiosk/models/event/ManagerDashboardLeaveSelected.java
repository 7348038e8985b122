/*
 * User action event named ipk_dashboard_manager_leave, with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class ManagerDashboardLeaveSelected extends UserActionEvent {
   public ManagerDashboardLeaveSelected() {
      super("ipk_dashboard_manager_leave", null, 2, null);
   }
}
