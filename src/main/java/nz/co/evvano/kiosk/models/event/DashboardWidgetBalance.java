/*
 * User action event named ipk_widget_balance, built with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class DashboardWidgetBalance extends UserActionEvent {
   public DashboardWidgetBalance() {
      super("ipk_widget_balance", null, 2, null);
   }
}
