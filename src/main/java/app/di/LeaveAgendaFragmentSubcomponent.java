package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.LeaveAgendaFragment;

/**
 * Injects one LeaveAgendaFragment; KioskAppComponent holds its implementation.
 */
public interface LeaveAgendaFragmentSubcomponent extends AndroidInjector<LeaveAgendaFragment> {
    abstract class Builder extends AndroidInjector.Builder<LeaveAgendaFragment> {
    }
}
