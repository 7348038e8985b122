package app.base;

import androidx.appcompat.app.AppCompatActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Base of the app's activities. Only activities that implement HasAndroidInjector are injected
 * (ActivityLifecycleRegistrar); the injector set here is the activity's own, which also injects
 * its fragments.
 */
public abstract class BaseActivity extends AppCompatActivity implements HasAndroidInjector {
    private DispatchingAndroidInjector<Object> androidInjector;

    public void setAndroidInjector(DispatchingAndroidInjector<Object> androidInjector) {
        this.androidInjector = androidInjector;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
