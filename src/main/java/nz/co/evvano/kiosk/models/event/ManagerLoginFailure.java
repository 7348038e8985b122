/*
 * User action event named ipk_profile_Login_Failure, with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class ManagerLoginFailure extends UserActionEvent {
   public ManagerLoginFailure() {
      super("ipk_profile_Login_Failure", null, 2, null);
   }
}
