/*
 * User action event named ipk_dashboard_switch_to_kiosk, with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class ManagerDashboardSwitchToKiosk extends UserActionEvent {
   public ManagerDashboardSwitchToKiosk() {
      super("ipk_dashboard_switch_to_kiosk", null, 2, null);
   }
}
