package app.inject;

import app.base.BaseActivity;
import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the injector every activity hands to its fragments.
 */
public final class ActivityInjector {
    private ActivityInjector() {
    }

    public static void injectAndroidInjector(BaseActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.setAndroidInjector(androidInjector);
    }
}
