package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.VersionActivity;

/**
 * Injects one VersionActivity; KioskAppComponent holds its implementation.
 */
public interface VersionActivitySubcomponent extends AndroidInjector<VersionActivity> {
    abstract class Builder extends AndroidInjector.Builder<VersionActivity> {
    }
}
