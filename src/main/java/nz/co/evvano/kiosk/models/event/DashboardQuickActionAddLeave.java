/*
 * User action event named ipk_quickaction_add_leave, with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class DashboardQuickActionAddLeave extends UserActionEvent {
   public DashboardQuickActionAddLeave() {
      super("ipk_quickaction_add_leave", null, 2, null);
   }
}
