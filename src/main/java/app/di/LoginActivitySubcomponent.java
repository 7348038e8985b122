package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.LoginActivity;

/**
 * Injects one LoginActivity; KioskAppComponent holds its implementation.
 */
public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {
    }
}
