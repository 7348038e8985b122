/*
 * Dagger factory that returns a new DonationPresenterImpl on each get(). It builds it from the
 * Provider's value cast to DonationRepository, and create() is a static shortcut for the
 * constructor.
 */
package app.leave;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.repository.DonationRepository;

public final class DonationPresenterFactory implements Factory {
    private final Provider provider;

    public DonationPresenterFactory(Provider provider) {
        this.provider = provider;
    }

    public static DonationPresenterFactory create(Provider provider) {
        return new DonationPresenterFactory(provider);
    }

    @Override
    public DonationPresenterImpl get() {
        return new DonationPresenterImpl((DonationRepository) this.provider.get());
    }
}
