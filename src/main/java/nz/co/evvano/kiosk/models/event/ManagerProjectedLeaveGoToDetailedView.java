/*
 * User action event named ipk_manager_projected_leave_detailed, built with a null parameter
 * bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class ManagerProjectedLeaveGoToDetailedView extends UserActionEvent {
   public ManagerProjectedLeaveGoToDetailedView() {
      super("ipk_manager_projected_leave_detailed", null, 2, null);
   }
}
