/*
 * Dagger factory that builds a new PayslipsPresenterImpl on each get(). It casts whatever the
 * Provider returns to LeaveBalanceRepository, and a different type throws ClassCastException
 * there.
 */
package app.leave;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.repository.LeaveBalanceRepository;

public final class PayslipsPresenterFactory implements Factory {
    private final Provider provider;

    public PayslipsPresenterFactory(Provider provider) {
        this.provider = provider;
    }

    public static PayslipsPresenterFactory create(Provider provider) {
        return new PayslipsPresenterFactory(provider);
    }

    @Override
    public PayslipsPresenterImpl get() {
        return new PayslipsPresenterImpl((LeaveBalanceRepository) this.provider.get());
    }
}
