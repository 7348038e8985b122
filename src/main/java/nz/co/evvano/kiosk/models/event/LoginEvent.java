/*
 * User action event named ipk_login, built with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class LoginEvent extends UserActionEvent {
   public LoginEvent() {
      super("ipk_login", null, 2, null);
   }
}
