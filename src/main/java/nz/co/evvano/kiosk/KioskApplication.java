package nz.co.evvano.kiosk;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.di.ActivityLifecycleRegistrar;
import app.payroll.DownloadHelper;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import nz.co.evvano.kiosk.utils.analytics.FirebaseAnalyticsObserver;
import okhttp3.OkHttpClient;

/**
 * Builds the DI graph at start, injects itself and then every activity and screen as they are
 * created (ActivityLifecycleRegistrar).
 */
public class KioskApplication extends Application implements HasAndroidInjector {
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    private DispatchingAndroidInjector<Object> dispatchingAndroidFragmentInjector;

    private OkHttpClient okHttpClient;

    private DownloadHelper downloadHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        new ActivityLifecycleRegistrar().register(this);
    }

    /**
     * Called once by the DI graph while the application is injected. The two observers follow the
     * whole app's lifecycle: the lock observer locks after time in the background, the analytics
     * observer listens on the bus while the app is in the foreground.
     */
    public void initApp(OkHttpClient okHttpClient, AppLockLifecycleObserver appLockObserver,
            DownloadHelper downloadHelper, FirebaseAnalyticsObserver firebaseObserver) {
        this.okHttpClient = okHttpClient;
        this.downloadHelper = downloadHelper;
        Lifecycle processLifecycle = ProcessLifecycleOwner.get().getLifecycle();
        processLifecycle.addObserver(appLockObserver);
        processLifecycle.addObserver(firebaseObserver);
    }

    public void setDispatchingAndroidInjector(DispatchingAndroidInjector<Object> injector) {
        this.dispatchingAndroidInjector = injector;
    }

    public void setDispatchingAndroidFragmentInjector(DispatchingAndroidInjector<Object> injector) {
        this.dispatchingAndroidFragmentInjector = injector;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }
}
