/*
 * User action event named ipk_logout, built with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class LogoutEvent extends UserActionEvent {
   public LogoutEvent() {
      super("ipk_logout", null, 2, null);
   }
}
