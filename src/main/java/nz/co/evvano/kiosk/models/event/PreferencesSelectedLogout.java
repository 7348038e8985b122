/*
 * User action event named ipk_preferences_logout, with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class PreferencesSelectedLogout extends UserActionEvent {
   public PreferencesSelectedLogout() {
      super("ipk_preferences_logout", null, 2, null);
   }
}
