package app.leave;

import app.repository.DonationRepository;

/**
 * A new DonationPresenterImpl per get, so form state is never shared between callers.
 */
public final class DonationPresenterFactory implements u5.c_2 {
    private final v5.a_2 provider;

    public DonationPresenterFactory(v5.a_2 provider) {
        this.provider = provider;
    }

    public static DonationPresenterFactory create(v5.a_2 provider) {
        return new DonationPresenterFactory(provider);
    }

    @Override
    public DonationPresenterImpl get() {
        return new DonationPresenterImpl((DonationRepository) this.provider.get());
    }
}
