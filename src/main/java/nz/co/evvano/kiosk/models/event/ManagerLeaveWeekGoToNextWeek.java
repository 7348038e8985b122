/*
 * User action event named ipk_leave_week_next, with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class ManagerLeaveWeekGoToNextWeek extends UserActionEvent {
   public ManagerLeaveWeekGoToNextWeek() {
      super("ipk_leave_week_next", null, 2, null);
   }
}
