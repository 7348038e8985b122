package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.DashboardFragment;

/**
 * Injects one DashboardFragment; KioskAppComponent holds its implementation.
 */
public interface DashboardFragmentSubcomponent extends AndroidInjector<DashboardFragment> {
    abstract class Builder extends AndroidInjector.Builder<DashboardFragment> {
    }
}
