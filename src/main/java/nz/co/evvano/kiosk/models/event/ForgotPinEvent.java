/*
 * User action event named ipk_forgot_pin, built with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class ForgotPinEvent extends UserActionEvent {
   public ForgotPinEvent() {
      super("ipk_forgot_pin", null, 2, null);
   }
}
