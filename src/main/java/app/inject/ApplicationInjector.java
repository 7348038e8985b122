/*
 * Static helpers that hand dependencies to a KioskApplication. Each forwards its arguments to a
 * setter or to initApp on the instance and keeps nothing itself.
 */
package app.inject;

import app.payroll.DownloadHelper;
import dagger.android.DispatchingAndroidInjector;
import nz.co.evvano.kiosk.AppLockLifecycleObserver;
import nz.co.evvano.kiosk.KioskApplication;
import nz.co.evvano.kiosk.utils.analytics.FirebaseAnalyticsObserver;
import okhttp3.OkHttpClient;

/**
 * Field and method injection of the application.
 */
public final class ApplicationInjector {
    private ApplicationInjector() {
    }

    public static void injectDispatchingAndroidInjector(KioskApplication instance, DispatchingAndroidInjector<Object> injector) {
        instance.setDispatchingAndroidInjector(injector);
    }

    /**
     * A second dispatching injector, set through its own setter and kept apart from the one above.
     */
    public static void injectDispatchingAndroidFragmentInjector(KioskApplication instance, DispatchingAndroidInjector<Object> injector) {
        instance.setDispatchingAndroidFragmentInjector(injector);
    }

    /**
     * The four dependencies arrive together in a single initApp call rather than as separate
     * fields.
     */
    public static void initApp(KioskApplication instance, OkHttpClient okHttpClient, AppLockLifecycleObserver appLockObserver,
            DownloadHelper downloadHelper, FirebaseAnalyticsObserver firebaseObserver) {
        instance.initApp(okHttpClient, appLockObserver, downloadHelper, firebaseObserver);
    }
}
