package nz.co.evvano.kiosk;

import android.content.SharedPreferences;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.repository.SessionManager;
import nz.co.evvano.kiosk.models.event.GoToLoginEvent;

/**
 * Observes the whole app (ProcessLifecycleOwner). When the app goes to the background the time is
 * stored; when it comes back after LOCK_AFTER_MILLIS or more, a linked account is locked and the
 * user is sent to the PIN screen (GoToLoginEvent TIMEOUT).
 */
public final class AppLockLifecycleObserver implements DefaultLifecycleObserver {
    static final String KEY_BACKGROUND_SINCE = "nz.co.evvano.kiosk.KEY_BACKGROUND_SINCE";

    static final long LOCK_AFTER_MILLIS = 5 * 60 * 1000L;

    private final SessionManager sessionManager;

    private final SharedPreferences preferences;

    public AppLockLifecycleObserver(SessionManager sessionManager, SharedPreferences preferences) {
        this.sessionManager = sessionManager;
        this.preferences = preferences;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        long backgroundSince = preferences.getLong(KEY_BACKGROUND_SINCE, 0L);
        preferences.edit().remove(KEY_BACKGROUND_SINCE).apply();
        if (backgroundSince > 0L && System.currentTimeMillis() - backgroundSince >= LOCK_AFTER_MILLIS
                && sessionManager.isLoggedIn()) {
            sessionManager.lock(GoToLoginEvent.EventSource.TIMEOUT);
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        preferences.edit().putLong(KEY_BACKGROUND_SINCE, System.currentTimeMillis()).apply();
    }
}
