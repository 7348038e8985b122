/*
 * User action event named ipk_leave_week_previous, with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class ManagerLeaveWeekGoToPreviousWeek extends UserActionEvent {
   public ManagerLeaveWeekGoToPreviousWeek() {
      super("ipk_leave_week_previous", null, 2, null);
   }
}
