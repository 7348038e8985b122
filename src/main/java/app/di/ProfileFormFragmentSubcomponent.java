package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.ProfileFormFragment;

/**
 * Injects one ProfileFormFragment; KioskAppComponent holds its implementation.
 */
public interface ProfileFormFragmentSubcomponent extends AndroidInjector<ProfileFormFragment> {
    abstract class Builder extends AndroidInjector.Builder<ProfileFormFragment> {
    }
}
