/*
 * User action event named ipk_leave_calendar_previous_month, built with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class ManagerLeaveCalendarGoToPreviousMonth extends UserActionEvent {
   public ManagerLeaveCalendarGoToPreviousMonth() {
      super("ipk_leave_calendar_previous_month", null, 2, null);
   }
}
