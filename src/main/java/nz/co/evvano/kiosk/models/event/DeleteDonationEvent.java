/*
 * User action event named ipk_delete_donation, built with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class DeleteDonationEvent extends UserActionEvent {
   public DeleteDonationEvent() {
      super("ipk_delete_donation", null, 2, null);
   }
}
