/*
 * User action event named ipk_dashboard_manager_calendar, built with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class ManagerDashboardCalendarSelected extends UserActionEvent {
   public ManagerDashboardCalendarSelected() {
      super("ipk_dashboard_manager_calendar", null, 2, null);
   }
}
