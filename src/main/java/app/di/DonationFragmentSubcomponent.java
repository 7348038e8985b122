package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.DonationFragment;

/**
 * Injects one DonationFragment; KioskAppComponent holds its implementation.
 */
public interface DonationFragmentSubcomponent extends AndroidInjector<DonationFragment> {
    abstract class Builder extends AndroidInjector.Builder<DonationFragment> {
    }
}
