/*
 * Its nested Builder follows AndroidInjector.Builder: create seeds a PayslipDetailFragment, then
 * builds the injector that fills in its members.
 */
package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.PayslipDetailFragment;

/**
 * Injects one PayslipDetailFragment; KioskAppComponent holds its implementation.
 */
public interface PayslipDetailFragmentSubcomponent extends AndroidInjector<PayslipDetailFragment> {
    abstract class Builder extends AndroidInjector.Builder<PayslipDetailFragment> {
    }
}
