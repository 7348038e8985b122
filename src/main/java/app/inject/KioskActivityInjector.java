/*
 * Static member injection for KioskActivity. Each method assigns one dependency directly to an
 * activity field, so those fields must be visible outside the activity's package.
 */
package app.inject;

import app.analytics.FragmentTracker;
import app.leave.MainMenuPresenter;
import app.repository.ThemePreferences;
import nz.co.evvano.kiosk.KioskActivity;

public final class KioskActivityInjector {
    private KioskActivityInjector() {
    }

    /**
     * These assignments are independent of each other and can run in any order.
     */
    public static void injectMenuPresenter(KioskActivity instance, MainMenuPresenter menuPresenter) {
        instance.menuPresenter = menuPresenter;
    }

    public static void injectThemePreferences(KioskActivity instance, ThemePreferences themePreferences) {
        instance.themePreferences = themePreferences;
    }

    public static void injectFragmentTracker(KioskActivity instance, FragmentTracker fragmentTracker) {
        instance.fragmentTracker = fragmentTracker;
    }
}
