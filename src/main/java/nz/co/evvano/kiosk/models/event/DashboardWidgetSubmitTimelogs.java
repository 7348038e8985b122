/*
 * User action event named ipk_widget_timelogs_submit, with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class DashboardWidgetSubmitTimelogs extends UserActionEvent {
   public DashboardWidgetSubmitTimelogs() {
      super("ipk_widget_timelogs_submit", null, 2, null);
   }
}
