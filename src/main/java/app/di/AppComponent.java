package app.di;

import nz.co.evvano.kiosk.KioskApplication;

import dagger.android.AndroidInjector;

/**
 * Root component where the application class can be bound with the DaggerComponent and injected.
 *
 * @see AppModule
 */
public interface AppComponent extends AndroidInjector<KioskApplication> {

    /**
     * The setters return the builder so calls chain. build() yields the injector for
     * KioskApplication.
     */
    interface Builder {
        AppComponent.Builder application(KioskApplication application);

        AppComponent.Builder appModule(AppModule appModule);

        AppComponent build();
    }
}
