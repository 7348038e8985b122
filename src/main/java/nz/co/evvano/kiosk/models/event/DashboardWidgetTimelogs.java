/*
 * User action event named ipk_widget_timelogs, built with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class DashboardWidgetTimelogs extends UserActionEvent {
   public DashboardWidgetTimelogs() {
      super("ipk_widget_timelogs", null, 2, null);
   }
}
