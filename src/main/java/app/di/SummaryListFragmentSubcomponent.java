package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.SummaryListFragment;

/**
 * Injects one SummaryListFragment; KioskAppComponent holds its implementation.
 */
public interface SummaryListFragmentSubcomponent extends AndroidInjector<SummaryListFragment> {
    abstract class Builder extends AndroidInjector.Builder<SummaryListFragment> {
    }
}
