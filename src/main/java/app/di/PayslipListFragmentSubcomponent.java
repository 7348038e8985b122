package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.PayslipListFragment;

/**
 * Injects one PayslipListFragment; KioskAppComponent holds its implementation.
 */
public interface PayslipListFragmentSubcomponent extends AndroidInjector<PayslipListFragment> {
    abstract class Builder extends AndroidInjector.Builder<PayslipListFragment> {
    }
}
