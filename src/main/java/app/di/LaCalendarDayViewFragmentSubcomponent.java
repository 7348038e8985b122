/*
 * The nested Builder is an AndroidInjector.Builder: create(instance) seeds the
 * LaCalendarDayViewFragment and then builds the injector that injects its members.
 */
package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.approver.LaCalendarDayViewFragment;

/**
 * Injects one LaCalendarDayViewFragment; KioskAppComponent holds its implementation.
 */
public interface LaCalendarDayViewFragmentSubcomponent extends AndroidInjector<LaCalendarDayViewFragment> {
    abstract class Builder extends AndroidInjector.Builder<LaCalendarDayViewFragment> {
    }
}
