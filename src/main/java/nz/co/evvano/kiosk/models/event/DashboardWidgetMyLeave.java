/*
 * User action event named ipk_widget_leave_requests, with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class DashboardWidgetMyLeave extends UserActionEvent {
   public DashboardWidgetMyLeave() {
      super("ipk_widget_leave_requests", null, 2, null);
   }
}
