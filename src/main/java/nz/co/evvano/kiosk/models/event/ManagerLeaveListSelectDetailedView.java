/*
 * User action event named ipk_leave_list_detailed, built with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class ManagerLeaveListSelectDetailedView extends UserActionEvent {
   public ManagerLeaveListSelectDetailedView() {
      super("ipk_leave_list_detailed", null, 2, null);
   }
}
