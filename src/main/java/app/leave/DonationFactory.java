/*
 * Dagger factory that returns a new DonationPresenter on each get(). It builds it from the
 * Provider's value cast to DonationRepository, and any other type throws ClassCastException.
 */
package app.leave;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.repository.DonationRepository;

public final class DonationFactory implements Factory {
    private final Provider provider;

    public DonationFactory(Provider provider) {
        this.provider = provider;
    }

    public static DonationFactory create(Provider provider) {
        return new DonationFactory(provider);
    }

    @Override
    public DonationPresenter get() {
        return new DonationPresenter((DonationRepository) this.provider.get());
    }
}
