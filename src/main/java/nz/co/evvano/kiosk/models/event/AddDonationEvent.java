/*
 * User action event named ipk_post_donation, built with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class AddDonationEvent extends UserActionEvent {
   public AddDonationEvent() {
      super("ipk_post_donation", null, 2, null);
   }
}
