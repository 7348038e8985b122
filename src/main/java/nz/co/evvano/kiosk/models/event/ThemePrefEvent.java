/*
 * Records the theme preference under ipk_pref_theme, keeping only the text after the last dot, so
 * "Theme.Dark" is stored as "Dark".
 */
package nz.co.evvano.kiosk.models.event;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

public final class ThemePrefEvent extends UserPreferenceEvent {
    public ThemePrefEvent(String value) {
        super("ipk_pref_theme", (String) CollectionsKt.last(StringsKt.split(value, new String[]{"."}, false, 0)), null);
    }
}
