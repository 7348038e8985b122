/*
 * Keeps one KioskSettings object, loaded from the JSON under kiosk_settings when the store is
 * constructed and then held in memory. setSettings updates memory and writes the JSON, while
 * getSettings only returns the cached object.
 */
package app.secure;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import nz.co.evvano.kiosk.models.data.KioskSettings;

public final class KioskSettingsStore {
    private final SharedPreferences preferences;

    private KioskSettings settings;
    private final Gson gson;

    /**
     * Missing or empty JSON gives a new default KioskSettings. JSON that Gson parses to null fails
     * the not-null check.
     */
    private final KioskSettings loadSettings() {
        String settingsStr = (this.preferences).getString("kiosk_settings", "");
        KioskSettings result;
        if (!TextUtils.isEmpty(settingsStr)) {
            Object parsed = this.gson.fromJson(settingsStr, KioskSettings.class);
            Intrinsics.checkNotNull(parsed);
            result = (KioskSettings) parsed;
        } else {
            result = new KioskSettings();
        }

        return result;
    }

    /**
     * Removes only the stored JSON. The in-memory settings stay as they are, and a store
     * constructed afterwards falls back to defaults when it loads.
     */
    public final void clear() {
        SharedPreferences prefs = this.preferences;
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.remove("kiosk_settings");
        editor.apply();
    }

    public final KioskSettings getSettings() {
        return this.settings;
    }

    public final void setSettings(KioskSettings kioskSettings) {
        Intrinsics.checkNotNullParameter(kioskSettings, "kioskSettings");
        this.settings = kioskSettings;
        String settingsStr = this.gson.toJson(kioskSettings);
        SharedPreferences prefs = this.preferences;
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString("kiosk_settings", settingsStr);
        editor.apply();
    }

    public KioskSettingsStore(SharedPreferences sharedPreferences, Gson gson) {
        super();
        this.preferences = sharedPreferences;
        this.gson = gson;
        // Must run after preferences and gson are assigned, because loadSettings reads both.
        this.settings = this.loadSettings();
    }
}
