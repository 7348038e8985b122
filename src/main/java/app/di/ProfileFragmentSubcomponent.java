package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.ProfileFragment;

/**
 * Injects one ProfileFragment; KioskAppComponent holds its implementation.
 */
public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {
    }
}
