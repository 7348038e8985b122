/*
 * Static member injection for ApproverActivity. Each method writes one dependency straight into an
 * activity field, so those fields must be reachable from this package.
 */
package app.inject;

import app.analytics.FragmentTracker;
import app.approver.ApproverProfilePresenter;
import app.repository.ThemePreferences;
import nz.co.evvano.kiosk.ApproverActivity;

public final class ApproverActivityInjector {
    private ApproverActivityInjector() {
    }

    /**
     * Each setter touches a different field, so the three can run in any order.
     */
    public static void injectMenuPresenter(ApproverActivity instance, ApproverProfilePresenter menuPresenter) {
        instance.menuPresenter = menuPresenter;
    }

    public static void injectThemePreferences(ApproverActivity instance, ThemePreferences themePreferences) {
        instance.themePreferences = themePreferences;
    }

    public static void injectFragmentTracker(ApproverActivity instance, FragmentTracker fragmentTracker) {
        instance.fragmentTracker = fragmentTracker;
    }
}
