/*
 * The nested Builder is an AndroidInjector.Builder: create(instance) seeds the
 * SummaryYTDDetailFragment and then builds the injector that injects its members.
 */
package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.SummaryYTDDetailFragment;

/**
 * Injects one SummaryYTDDetailFragment; KioskAppComponent holds its implementation.
 */
public interface SummaryYTDDetailFragmentSubcomponent extends AndroidInjector<SummaryYTDDetailFragment> {
    abstract class Builder extends AndroidInjector.Builder<SummaryYTDDetailFragment> {
    }
}
