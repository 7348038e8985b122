/*
 * Its nested Builder follows AndroidInjector.Builder: create seeds a TwoFAApproverFragment, then
 * builds the injector that fills in its members.
 */
package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.TwoFAApproverFragment;

/**
 * Injects one TwoFAApproverFragment; KioskAppComponent holds its implementation.
 */
public interface TwoFAApproverFragmentSubcomponent extends AndroidInjector<TwoFAApproverFragment> {
    abstract class Builder extends AndroidInjector.Builder<TwoFAApproverFragment> {
    }
}
