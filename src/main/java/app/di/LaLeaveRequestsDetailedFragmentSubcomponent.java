/*
 * The nested Builder extends AndroidInjector.Builder: calling create(instance) seeds the
 * LaLeaveRequestsDetailedFragment, and build then returns the injector that injects its members.
 */
package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.approver.LaLeaveRequestsDetailedFragment;

/**
 * Injects one LaLeaveRequestsDetailedFragment; KioskAppComponent holds its implementation.
 */
public interface LaLeaveRequestsDetailedFragmentSubcomponent extends AndroidInjector<LaLeaveRequestsDetailedFragment> {
    abstract class Builder extends AndroidInjector.Builder<LaLeaveRequestsDetailedFragment> {
    }
}
