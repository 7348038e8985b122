/*
 * User action event named ipk_widget_calendar, built with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class DashboardWidgetCalendar extends UserActionEvent {
   public DashboardWidgetCalendar() {
      super("ipk_widget_calendar", null, 2, null);
   }
}
