package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.approver.LaSubmenuFragment;

/**
 * Injects one LaSubmenuFragment; KioskAppComponent holds its implementation.
 */
public interface LaSubmenuFragmentSubcomponent extends AndroidInjector<LaSubmenuFragment> {
    abstract class Builder extends AndroidInjector.Builder<LaSubmenuFragment> {
    }
}
