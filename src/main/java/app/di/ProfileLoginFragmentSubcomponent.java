/*
 * Its nested Builder follows AndroidInjector.Builder: create seeds a ProfileLoginFragment, then
 * builds the injector that fills in its members.
 */
package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.ProfileLoginFragment;

/**
 * Injects one ProfileLoginFragment; KioskAppComponent holds its implementation.
 */
public interface ProfileLoginFragmentSubcomponent extends AndroidInjector<ProfileLoginFragment> {
    abstract class Builder extends AndroidInjector.Builder<ProfileLoginFragment> {
    }
}
