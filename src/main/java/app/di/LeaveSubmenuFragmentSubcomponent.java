/*
 * Its nested Builder follows AndroidInjector.Builder: create seeds a LeaveSubmenuFragment, then
 * builds the injector that fills in its members.
 */
package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.LeaveSubmenuFragment;

/**
 * Injects one LeaveSubmenuFragment; KioskAppComponent holds its implementation.
 */
public interface LeaveSubmenuFragmentSubcomponent extends AndroidInjector<LeaveSubmenuFragment> {
    abstract class Builder extends AndroidInjector.Builder<LeaveSubmenuFragment> {
    }
}
