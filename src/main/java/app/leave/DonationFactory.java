package app.leave;

import app.repository.DonationRepository;

/**
 * Each get builds a new DonationPresenter from whatever provider.get() returns, cast to
 * DonationRepository.
 */
public final class DonationFactory implements u5.c_2 {
    private final v5.a_2 provider;

    public DonationFactory(v5.a_2 provider) {
        this.provider = provider;
    }

    public static DonationFactory create(v5.a_2 provider) {
        return new DonationFactory(provider);
    }

    @Override
    public DonationPresenter get() {
        return new DonationPresenter((DonationRepository) this.provider.get());
    }
}
