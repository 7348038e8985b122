/*
 * Factory that returns a new ApproverStore on every get, casting the values from its
 * SharedPreferences and Gson providers. Each new store loads the approver from preferences again
 * in its constructor.
 */
package app.secure;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApproverStoreProvider implements Factory {
    private final Provider preferencesProvider;
    private final Provider gsonProvider;

    public ApproverStoreProvider(Provider preferencesProvider, Provider gsonProvider) {
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ApproverStore get() {
        return new ApproverStore((SharedPreferences)preferencesProvider.get(), (Gson)gsonProvider.get());
    }

    /**
     * Static creator that takes the providers in the constructor's argument order.
     */
    public static ApproverStoreProvider create(Provider preferencesProvider, Provider gsonProvider) {
        return new ApproverStoreProvider(preferencesProvider, gsonProvider);
    }
}
