package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.PinEntryFragment;

/**
 * Injects one PinEntryFragment; KioskAppComponent holds its implementation.
 */
public interface PinEntryFragmentSubcomponent extends AndroidInjector<PinEntryFragment> {
    abstract class Builder extends AndroidInjector.Builder<PinEntryFragment> {
    }
}
