/*
 * User action event named ipk_profile_Login, built with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class ManagerLoginSuccess extends UserActionEvent {
   public ManagerLoginSuccess() {
      super("ipk_profile_Login", null, 2, null);
   }
}
