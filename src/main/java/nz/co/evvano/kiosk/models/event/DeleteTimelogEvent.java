/*
 * User action event named ipk_delete_timelog, built with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class DeleteTimelogEvent extends UserActionEvent {
   public DeleteTimelogEvent() {
      super("ipk_delete_timelog", null, 2, null);
   }
}
