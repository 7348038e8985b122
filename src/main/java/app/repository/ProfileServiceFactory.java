/*
 * Dagger factory that constructs a new ProfileService around the provider's KioskApi on every get
 * call; create is a static shorthand for the constructor.
 */
package app.repository;

import app.network.KioskApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileServiceFactory implements Factory {
    private final Provider apiServiceProvider;

    public ProfileServiceFactory(Provider<KioskApi> provider) {
        apiServiceProvider = provider;
    }

    public static ProfileServiceFactory create(Provider<KioskApi> provider) {
        return new ProfileServiceFactory(provider);
    }

    @Override
    public ProfileService get() {
        return new ProfileService((KioskApi) apiServiceProvider.get());
    }
}
