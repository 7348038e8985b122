/*
 * User action event named ipk_lock_menu, built with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class MenuLockEvent extends UserActionEvent {
   public MenuLockEvent() {
      super("ipk_lock_menu", null, 2, null);
   }
}
