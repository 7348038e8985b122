/*
 * User action event named ipk_leave_form_delete, with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class ManagerLeaveFormDeleteLeave extends UserActionEvent {
   public ManagerLeaveFormDeleteLeave() {
      super("ipk_leave_form_delete", null, 2, null);
   }
}
