/*
 * User action event named ipk_widget_payslip, built with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class DashboardWidgetPayslip extends UserActionEvent {
   public DashboardWidgetPayslip() {
      super("ipk_widget_payslip", null, 2, null);
   }
}
