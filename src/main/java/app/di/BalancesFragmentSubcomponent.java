package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.BalancesFragment;

/**
 * Injects one BalancesFragment; KioskAppComponent holds its implementation.
 */
public interface BalancesFragmentSubcomponent extends AndroidInjector<BalancesFragment> {
    abstract class Builder extends AndroidInjector.Builder<BalancesFragment> {
    }
}
