package legacy;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * The store the accounts were kept in before the PIN-protected one. PinStore reads it once, at the
 * first unlock, to move "accounts" and "current_username" over, and then clears it. It is opened
 * with the PIN the user typed; this store is a plain private preferences file, so the PIN selects
 * nothing more.
 */
public final class LegacyPrefs {
    private final SharedPreferences prefs;

    public LegacyPrefs(Application application, String password) {
        this.prefs = application.getSharedPreferences("nz.co.evvano.kiosk.legacy", Context.MODE_PRIVATE);
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public SharedPreferences.Editor edit() {
        return prefs.edit();
    }
}
