/*
 * Factory that returns a new EndpointStore on each get, using the value from its SharedPreferences
 * provider. Each new store reads the last saved endpoint and sets the Australia flag in its
 * constructor, so every get call has that side effect.
 */
package app.secure;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndpointStoreProvider implements Factory {
    private final Provider preferencesProvider;

    public EndpointStoreProvider(Provider preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public EndpointStore get() {
        return new EndpointStore((SharedPreferences)preferencesProvider.get());
    }

    public static EndpointStoreProvider create(Provider preferencesProvider) {
        return new EndpointStoreProvider(preferencesProvider);
    }

}
