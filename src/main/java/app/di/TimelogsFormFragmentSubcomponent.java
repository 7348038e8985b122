/*
 * Its nested Builder follows AndroidInjector.Builder: create seeds a TimelogsFormFragment, then
 * builds the injector that fills in its members.
 */
package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.TimelogsFormFragment;

/**
 * Injects one TimelogsFormFragment; KioskAppComponent holds its implementation.
 */
public interface TimelogsFormFragmentSubcomponent extends AndroidInjector<TimelogsFormFragment> {
    abstract class Builder extends AndroidInjector.Builder<TimelogsFormFragment> {
    }
}
