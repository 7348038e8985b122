package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.LeaveTypeFragment;

/**
 * Injects one LeaveTypeFragment; KioskAppComponent holds its implementation.
 */
public interface LeaveTypeFragmentSubcomponent extends AndroidInjector<LeaveTypeFragment> {
    abstract class Builder extends AndroidInjector.Builder<LeaveTypeFragment> {
    }
}
