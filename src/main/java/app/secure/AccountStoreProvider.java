/*
 * Factory that builds a new AccountStore on each get call, taking its PinStore, SharedPreferences
 * and Gson from three injected providers. The providers are untyped, so each value is cast, and a
 * provider that supplies the wrong type fails with a ClassCastException when get runs.
 */
package app.secure;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountStoreProvider implements Factory {
    private final Provider secureStorageProvider;
    private final Provider sharedPreferencesProvider;
    private final Provider gsonProvider;

    public AccountStoreProvider(Provider secureStorageProvider, Provider sharedPreferencesProvider, Provider gsonProvider) {
        this.secureStorageProvider = secureStorageProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public AccountStore get() {
        return new AccountStore((PinStore)secureStorageProvider.get(), (SharedPreferences)sharedPreferencesProvider.get(), (Gson)gsonProvider.get());
    }

    /**
     * Equivalent to the constructor. It takes the three providers in the same order in which get
     * passes their values to AccountStore.
     */
    public static AccountStoreProvider create(Provider secureStorageProvider, Provider sharedPreferencesProvider, Provider gsonProvider) {
        return new AccountStoreProvider(secureStorageProvider, sharedPreferencesProvider, gsonProvider);
    }
}
