/*
 * User action event named ipk_pref_email_changed, with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class PrefEmailChangedEvent extends UserActionEvent {
   public PrefEmailChangedEvent() {
      super("ipk_pref_email_changed", null, 2, null);
   }
}
