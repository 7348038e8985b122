/*
 * Its nested Builder follows AndroidInjector.Builder: create seeds a PayslipSubmenuFragment, then
 * builds the injector that fills in its members.
 */
package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.PayslipSubmenuFragment;

/**
 * Injects one PayslipSubmenuFragment; KioskAppComponent holds its implementation.
 */
public interface PayslipSubmenuFragmentSubcomponent extends AndroidInjector<PayslipSubmenuFragment> {
    abstract class Builder extends AndroidInjector.Builder<PayslipSubmenuFragment> {
    }
}
