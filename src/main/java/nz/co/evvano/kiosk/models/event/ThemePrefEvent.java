package nz.co.evvano.kiosk.models.event;

import collections.CollectionUtils;

import text.NumberParser;

public final class ThemePrefEvent extends UserPreferenceEvent {
    public ThemePrefEvent(String value) {
        // Only the last "."-separated piece of value is recorded; "a.b.Dark" gives "Dark".
        super("ipk_pref_theme", (String) CollectionUtils.last(NumberParser.split(value, new String[]{"."}, false, 0, 6, null)), null);
    }
}
