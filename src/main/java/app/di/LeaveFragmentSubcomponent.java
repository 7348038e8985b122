package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.LeaveFragment;

/**
 * Injects one LeaveFragment; KioskAppComponent holds its implementation.
 */
public interface LeaveFragmentSubcomponent extends AndroidInjector<LeaveFragment> {
    abstract class Builder extends AndroidInjector.Builder<LeaveFragment> {
    }
}
