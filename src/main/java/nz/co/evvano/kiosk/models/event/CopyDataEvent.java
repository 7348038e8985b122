/*
 * User action event named ipk_copy, built with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class CopyDataEvent extends UserActionEvent {
   public CopyDataEvent() {
      super("ipk_copy", null, 2, null);
   }
}
