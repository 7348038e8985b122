package app.di;

import dagger.android.AndroidInjector;

/**
 * Raw AndroidInjector, and RootComponentElement adds nothing to AndroidInjector.Builder.
 */
public interface RootComponent extends AndroidInjector {

    abstract class RootComponentElement extends AndroidInjector.Builder {
    }
}
