/*
 * User action event named ipk_quickaction_add_timelog, with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class DashboardQuickActionAddTimelog extends UserActionEvent {
   public DashboardQuickActionAddTimelog() {
      super("ipk_quickaction_add_timelog", null, 2, null);
   }
}
