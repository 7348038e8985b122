/*
 * Its nested Builder follows AndroidInjector.Builder: create seeds a DonationRequestFragment, then
 * builds the injector that fills in its members.
 */
package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.DonationRequestFragment;

/**
 * Injects one DonationRequestFragment; KioskAppComponent holds its implementation.
 */
public interface DonationRequestFragmentSubcomponent extends AndroidInjector<DonationRequestFragment> {
    abstract class Builder extends AndroidInjector.Builder<DonationRequestFragment> {
    }
}
