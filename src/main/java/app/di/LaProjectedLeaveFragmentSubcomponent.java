/*
 * The nested Builder is an AndroidInjector.Builder: create(instance) seeds the
 * LaProjectedLeaveFragment and then builds the injector that injects its members.
 */
package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.approver.LaProjectedLeaveFragment;

/**
 * Injects one LaProjectedLeaveFragment; KioskAppComponent holds its implementation.
 */
public interface LaProjectedLeaveFragmentSubcomponent extends AndroidInjector<LaProjectedLeaveFragment> {
    abstract class Builder extends AndroidInjector.Builder<LaProjectedLeaveFragment> {
    }
}
