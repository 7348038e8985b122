/*
 * User action event named ipk_leave_delete, built with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class DeleteLeaveEvent extends UserActionEvent {
   public DeleteLeaveEvent() {
      super("ipk_leave_delete", null, 2, null);
   }
}
