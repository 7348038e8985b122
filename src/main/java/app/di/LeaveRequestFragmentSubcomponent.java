/*
 * Its nested Builder follows AndroidInjector.Builder: create seeds a LeaveRequestFragment, then
 * builds the injector that fills in its members.
 */
package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.LeaveRequestFragment;

/**
 * Injects one LeaveRequestFragment; KioskAppComponent holds its implementation.
 */
public interface LeaveRequestFragmentSubcomponent extends AndroidInjector<LeaveRequestFragment> {
    abstract class Builder extends AndroidInjector.Builder<LeaveRequestFragment> {
    }
}
