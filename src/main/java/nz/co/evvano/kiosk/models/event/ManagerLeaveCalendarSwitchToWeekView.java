/*
 * User action event named ipk_leave_calendar_week, built with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class ManagerLeaveCalendarSwitchToWeekView extends UserActionEvent {
   public ManagerLeaveCalendarSwitchToWeekView() {
      super("ipk_leave_calendar_week", null, 2, null);
   }
}
