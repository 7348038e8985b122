/*
 * User action event named ipk_leave_day_detailed_view, with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class ManagerLeaveDayGoToDetailedView extends UserActionEvent {
   public ManagerLeaveDayGoToDetailedView() {
      super("ipk_leave_day_detailed_view", null, 2, null);
   }
}
