/*
 * The nested Builder extends AndroidInjector.Builder: create(instance) seeds the
 * LaCalendarMonthViewFragment, and build then returns the injector that injects its members.
 */
package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.approver.LaCalendarMonthViewFragment;

/**
 * Injects one LaCalendarMonthViewFragment; KioskAppComponent holds its implementation.
 */
public interface LaCalendarMonthViewFragmentSubcomponent extends AndroidInjector<LaCalendarMonthViewFragment> {
    abstract class Builder extends AndroidInjector.Builder<LaCalendarMonthViewFragment> {
    }
}
