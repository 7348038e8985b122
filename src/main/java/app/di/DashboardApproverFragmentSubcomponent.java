/*
 * The nested Builder is an AndroidInjector.Builder: create(instance) seeds the
 * DashboardApproverFragment and then builds the injector that injects its members.
 */
package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.approver.DashboardApproverFragment;

/**
 * Injects one DashboardApproverFragment; KioskAppComponent holds its implementation.
 */
public interface DashboardApproverFragmentSubcomponent extends AndroidInjector<DashboardApproverFragment> {
    abstract class Builder extends AndroidInjector.Builder<DashboardApproverFragment> {
    }
}
