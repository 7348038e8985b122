/*
 * Factory that builds a new KioskSettingsStore on every get from its SharedPreferences and Gson
 * providers. Each instance loads the settings from preferences on its own and holds a separate
 * in-memory copy.
 */
package app.secure;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KioskSettingsStoreProvider implements Factory {
    private final Provider sharedPreferencesProvider;
    private final Provider gsonProvider;

    public KioskSettingsStoreProvider(Provider sharedPreferencesProvider, Provider gsonProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public KioskSettingsStore get() {
        return new KioskSettingsStore((SharedPreferences)sharedPreferencesProvider.get(), (Gson)gsonProvider.get());
    }

    /**
     * Static creator that takes the providers in the constructor's order.
     */
    public static KioskSettingsStoreProvider create(Provider sharedPreferencesProvider, Provider gsonProvider) {
        return new KioskSettingsStoreProvider(sharedPreferencesProvider, gsonProvider);
    }
}
