/*
 * Its nested Builder follows AndroidInjector.Builder: create seeds a SummaryDetailFragment, then
 * builds the injector that fills in its members.
 */
package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.SummaryDetailFragment;

/**
 * Injects one SummaryDetailFragment; KioskAppComponent holds its implementation.
 */
public interface SummaryDetailFragmentSubcomponent extends AndroidInjector<SummaryDetailFragment> {
    abstract class Builder extends AndroidInjector.Builder<SummaryDetailFragment> {
    }
}
