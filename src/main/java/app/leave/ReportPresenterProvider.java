/*
 * A Dagger factory that builds a new LeavePresenter on each get() from the leave request
 * repository and the kiosk settings, in that argument order.
 */
package app.leave;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.repository.KioskSettingsRepository;
import app.repository.LeaveRequestRepository;

public final class ReportPresenterProvider implements Factory {
    private final Provider leaveRepositoryProvider;
    private final Provider orgSettingsRepositoryProvider;

    public ReportPresenterProvider(Provider provider, Provider provider2) {
        this.leaveRepositoryProvider = provider;
        this.orgSettingsRepositoryProvider = provider2;
    }

    public static ReportPresenterProvider create(Provider provider, Provider provider2) {
        return new ReportPresenterProvider(provider, provider2);
    }

    @Override
    public LeavePresenter get() {
        return new LeavePresenter((LeaveRequestRepository) this.leaveRepositoryProvider.get(), (KioskSettingsRepository) this.orgSettingsRepositoryProvider.get());
    }
}
