/*
 * User action event named ipk_put_donation, sent with no params.
 */
package nz.co.evvano.kiosk.models.event;

public final class UpdateDonationEvent extends UserActionEvent {
    public UpdateDonationEvent() {
        super("ipk_put_donation", null, 2, null);
    }
}
