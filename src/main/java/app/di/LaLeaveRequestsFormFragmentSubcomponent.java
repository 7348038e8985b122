/*
 * The nested Builder extends AndroidInjector.Builder: create(instance) seeds the
 * LaLeaveRequestsFormFragment, and build then returns the injector that injects its members.
 */
package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.approver.LaLeaveRequestsFormFragment;

/**
 * Injects one LaLeaveRequestsFormFragment; KioskAppComponent holds its implementation.
 */
public interface LaLeaveRequestsFormFragmentSubcomponent extends AndroidInjector<LaLeaveRequestsFormFragment> {
    abstract class Builder extends AndroidInjector.Builder<LaLeaveRequestsFormFragment> {
    }
}
