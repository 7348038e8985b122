package app.leave;

import app.repository.LeaveBalanceRepository;

/**
 * Every get makes a new presenter; the provider's value must be a LeaveBalanceRepository or the
 * cast throws.
 */
public final class PayslipsPresenterFactory implements u5.c_2 {
    private final v5.a_2 provider;

    public PayslipsPresenterFactory(v5.a_2 provider) {
        this.provider = provider;
    }

    public static PayslipsPresenterFactory create(v5.a_2 provider) {
        return new PayslipsPresenterFactory(provider);
    }

    @Override
    public PayslipsPresenterImpl get() {
        return new PayslipsPresenterImpl((LeaveBalanceRepository) this.provider.get());
    }
}
