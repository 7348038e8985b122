/*
 * User action event named ipk_profile_Login_user_2FA, with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class ManagerLogin2FA extends UserActionEvent {
   public ManagerLogin2FA() {
      super("ipk_profile_Login_user_2FA", null, 2, null);
   }
}
