package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.DatePickerFragment;

/**
 * Injects one DatePickerFragment; KioskAppComponent holds its implementation.
 */
public interface DatePickerFragmentSubcomponent extends AndroidInjector<DatePickerFragment> {
    abstract class Builder extends AndroidInjector.Builder<DatePickerFragment> {
    }
}
