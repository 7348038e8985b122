/*
 * User action event named ipk_leave_detailed_edit, with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class ManagerLeaveDetailedSelectedEdit extends UserActionEvent {
   public ManagerLeaveDetailedSelectedEdit() {
      super("ipk_leave_detailed_edit", null, 2, null);
   }
}
