/*
 * A Dagger factory that builds a fresh DashboardPresenterImpl on each get(), drawing each of its
 * six repositories from its own provider at that moment. The provider order in the constructor and
 * in create matches the presenter's constructor: date range, settings, profile, leave, account,
 * timelog.
 */
package app.leave;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.repository.AccountRepository;
import app.repository.DateRangeRepository;
import app.repository.KioskSettingsRepository;
import app.repository.LeaveRequestRepository;
import app.repository.ProfileService;
import app.repository.TimelogRepository;

public final class DashboardPresenterProvider implements Factory {
    private final Provider accountRepositoryProvider;
    private final Provider dashboardRepositoryProvider;
    private final Provider leaveRepositoryProvider;
    private final Provider orgSettingsRepositoryProvider;
    private final Provider timelogsRepositoryProvider;
    private final Provider userInfoRepositoryProvider;

    /**
     * Callers must pass the providers in this order, since the raw types let any order compile.
     */
    public DashboardPresenterProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        this.dashboardRepositoryProvider = provider;
        this.orgSettingsRepositoryProvider = provider2;
        this.userInfoRepositoryProvider = provider3;
        this.leaveRepositoryProvider = provider4;
        this.accountRepositoryProvider = provider5;
        this.timelogsRepositoryProvider = provider6;
    }

    public static DashboardPresenterProvider create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        return new DashboardPresenterProvider(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override
    public DashboardPresenterImpl get() {
        // Each provider's value is cast to the expected repository type, so a provider of the
        // wrong type fails here with ClassCastException.
        return new DashboardPresenterImpl((DateRangeRepository) this.dashboardRepositoryProvider.get(), (KioskSettingsRepository) this.orgSettingsRepositoryProvider.get(), (ProfileService) this.userInfoRepositoryProvider.get(), (LeaveRequestRepository) this.leaveRepositoryProvider.get(), (AccountRepository) this.accountRepositoryProvider.get(), (TimelogRepository) this.timelogsRepositoryProvider.get());
    }
}
