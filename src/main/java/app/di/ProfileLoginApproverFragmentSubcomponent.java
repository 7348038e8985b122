/*
 * The nested Builder extends AndroidInjector.Builder: create(instance) seeds the
 * ProfileLoginApproverFragment, and build then returns the injector that injects its members.
 */
package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.ProfileLoginApproverFragment;

/**
 * Injects one ProfileLoginApproverFragment; KioskAppComponent holds its implementation.
 */
public interface ProfileLoginApproverFragmentSubcomponent extends AndroidInjector<ProfileLoginApproverFragment> {
    abstract class Builder extends AndroidInjector.Builder<ProfileLoginApproverFragment> {
    }
}
