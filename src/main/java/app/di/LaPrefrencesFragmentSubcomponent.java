/*
 * Its nested Builder follows AndroidInjector.Builder: create seeds a LaPrefrencesFragment, then
 * builds the injector that fills in its members.
 */
package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.approver.LaPrefrencesFragment;

/**
 * Injects one LaPrefrencesFragment; KioskAppComponent holds its implementation.
 */
public interface LaPrefrencesFragmentSubcomponent extends AndroidInjector<LaPrefrencesFragment> {
    abstract class Builder extends AndroidInjector.Builder<LaPrefrencesFragment> {
    }
}
