/*
 * Dagger factory that builds a fresh TaxSummaryPresenter on each get(), passing it the payslip
 * repository taken from the single provider given to create or the constructor.
 */
package app.leave;

import app.repository.PayslipRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BalancePresenterProvider implements Factory {
    private final Provider factory;

    public BalancePresenterProvider(Provider factory) {
        this.factory = factory;
    }

    public static BalancePresenterProvider create(Provider provider) {
        return new BalancePresenterProvider(provider);
    }

    @Override
    public TaxSummaryPresenter get() {
        return new TaxSummaryPresenter((PayslipRepository) this.factory.get());
    }
}
