/*
 * User action event named ipk_dashboard_switch_to_manager, with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class KioskDashboardSwitchToManager extends UserActionEvent {
   public KioskDashboardSwitchToManager() {
      super("ipk_dashboard_switch_to_manager", null, 2, null);
   }
}
