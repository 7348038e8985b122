/*
 * User action event named ipk_leave_calendar_next_month, built with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class ManagerLeaveCalendarGoToNextMonth extends UserActionEvent {
   public ManagerLeaveCalendarGoToNextMonth() {
      super("ipk_leave_calendar_next_month", null, 2, null);
   }
}
