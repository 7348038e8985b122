/*
 * Its nested Builder follows AndroidInjector.Builder: create seeds a ProjectedLeaveFragment, then
 * builds the injector that fills in its members.
 */
package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.ProjectedLeaveFragment;

/**
 * Injects one ProjectedLeaveFragment; KioskAppComponent holds its implementation.
 */
public interface ProjectedLeaveFragmentSubcomponent extends AndroidInjector<ProjectedLeaveFragment> {
    abstract class Builder extends AndroidInjector.Builder<ProjectedLeaveFragment> {
    }
}
