/*
 * User action event named ipk_unlock_pin, sent with no params.
 */
package nz.co.evvano.kiosk.models.event;

public final class UnlockPinEvent extends UserActionEvent {
    public UnlockPinEvent() {
        super("ipk_unlock_pin", null, 2, null);
    }
}
