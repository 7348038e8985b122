package app.analytics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.di.ScreenNameProvider;

/**
 * Logs a screen view for every named screen (ScreenNameProvider) when it is resumed. The kiosk and
 * approver activities register it on their fragment managers, child fragments included.
 */
public final class FragmentTracker extends FragmentManager.FragmentLifecycleCallbacks {
    private final FirebaseAnalytics analytics;

    public FragmentTracker(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        if (f instanceof ScreenNameProvider) {
            Bundle params = new Bundle();
            params.putString("screen_name", ((ScreenNameProvider) f).getScreenName());
            params.putString("screen_class", f.getClass().getSimpleName());
            analytics.logEvent("screen_view", params);
        }
    }
}
