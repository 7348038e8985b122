package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.KioskActivity;

/**
 * Injects one KioskActivity; KioskAppComponent holds its implementation.
 */
public interface KioskActivitySubcomponent extends AndroidInjector<KioskActivity> {
    abstract class Builder extends AndroidInjector.Builder<KioskActivity> {
    }
}
