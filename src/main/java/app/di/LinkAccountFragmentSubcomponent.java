package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.LinkAccountFragment;

/**
 * Injects one LinkAccountFragment; KioskAppComponent holds its implementation.
 */
public interface LinkAccountFragmentSubcomponent extends AndroidInjector<LinkAccountFragment> {
    abstract class Builder extends AndroidInjector.Builder<LinkAccountFragment> {
    }
}
