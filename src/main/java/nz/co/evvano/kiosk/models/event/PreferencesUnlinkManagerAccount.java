/*
 * User action event named ipk_preferences_account_unlink, built with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class PreferencesUnlinkManagerAccount extends UserActionEvent {
   public PreferencesUnlinkManagerAccount() {
      super("ipk_preferences_account_unlink", null, 2, null);
   }
}
