/*
 * Dagger factory that builds a new TimelogRepository from the provider's KioskApi on each get
 * call, so each instance starts with its own empty settings cache.
 */
package app.repository;

import app.network.KioskApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimelogRepositoryFactory implements Factory {
    private final Provider apiServiceProvider;

    public TimelogRepositoryFactory(Provider<KioskApi> provider) {
        apiServiceProvider = provider;
    }

    public static TimelogRepositoryFactory create(Provider<KioskApi> provider) {
        return new TimelogRepositoryFactory(provider);
    }

    @Override
    public TimelogRepository get() {
        return new TimelogRepository((KioskApi) apiServiceProvider.get());
    }
}
