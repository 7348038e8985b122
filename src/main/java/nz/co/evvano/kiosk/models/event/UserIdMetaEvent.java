/*
 * Metadata event that carries a user id under the UserId key.
 */
package nz.co.evvano.kiosk.models.event;

public final class UserIdMetaEvent extends MetaDataEvent {
    public UserIdMetaEvent(String value) {
        super(MetaDataKey.UserId, value, null);
    }
}
