/*
 * Its nested Builder follows AndroidInjector.Builder: create seeds a TimelogsDetailFragment, then
 * builds the injector that fills in its members.
 */
package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.TimelogsDetailFragment;

/**
 * Injects one TimelogsDetailFragment; KioskAppComponent holds its implementation.
 */
public interface TimelogsDetailFragmentSubcomponent extends AndroidInjector<TimelogsDetailFragment> {
    abstract class Builder extends AndroidInjector.Builder<TimelogsDetailFragment> {
    }
}
