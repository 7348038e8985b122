/*
 * User action event named ipk_leave_history_detail, with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class LeaveHistoryDetailEvent extends UserActionEvent {
   public LeaveHistoryDetailEvent() {
      super("ipk_leave_history_detail", null, 2, null);
   }
}
