/*
 * User action event named ipk_pref_theme_changed, with a null parameter bundle.
 */
package nz.co.evvano.kiosk.models.event;

public final class PrefThemeChangedEvent extends UserActionEvent {
   public PrefThemeChangedEvent() {
      super("ipk_pref_theme_changed", null, 2, null);
   }
}
