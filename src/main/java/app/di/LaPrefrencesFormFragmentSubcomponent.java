/*
 * The nested Builder is an AndroidInjector.Builder: create(instance) seeds the
 * LaPrefrencesFormFragment and then builds the injector that injects its members.
 */
package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.approver.LaPrefrencesFormFragment;

/**
 * Injects one LaPrefrencesFormFragment; KioskAppComponent holds its implementation.
 */
public interface LaPrefrencesFormFragmentSubcomponent extends AndroidInjector<LaPrefrencesFormFragment> {
    abstract class Builder extends AndroidInjector.Builder<LaPrefrencesFormFragment> {
    }
}
