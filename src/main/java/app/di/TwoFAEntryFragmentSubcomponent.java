package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.TwoFAEntryFragment;

/**
 * Injects one TwoFAEntryFragment; KioskAppComponent holds its implementation.
 */
public interface TwoFAEntryFragmentSubcomponent extends AndroidInjector<TwoFAEntryFragment> {
    abstract class Builder extends AndroidInjector.Builder<TwoFAEntryFragment> {
    }
}
