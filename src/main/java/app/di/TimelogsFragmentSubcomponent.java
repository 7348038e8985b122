package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.TimelogsFragment;

/**
 * Injects one TimelogsFragment; KioskAppComponent holds its implementation.
 */
public interface TimelogsFragmentSubcomponent extends AndroidInjector<TimelogsFragment> {
    abstract class Builder extends AndroidInjector.Builder<TimelogsFragment> {
    }
}
