/*
 * Dagger factory that builds a new PinStore from the injected Application on every get call. It
 * caches no instance, so any sharing depends on how it is bound.
 */
package app.secure;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PinStoreFactory implements Factory<PinStore> {

    private final Provider<Application> appProvider;

    public PinStoreFactory(Provider<Application> appProvider) {
        this.appProvider = appProvider;
    }

    public static PinStoreFactory create(Provider<Application> appProvider) {
        return new PinStoreFactory(appProvider);
    }

    @Override
    public PinStore get() {
        return new PinStore(this.appProvider.get());
    }
}
