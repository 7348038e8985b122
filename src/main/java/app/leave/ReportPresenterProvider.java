package app.leave;

import app.repository.KioskSettingsRepository;
import app.repository.LeaveRequestRepository;

/**
 * Each get() builds a new LeavePresenter, taking both repositories from their providers at that
 * moment.
 */
public final class ReportPresenterProvider implements u5.c_2 {
    private final v5.a_2 leaveRepositoryProvider;
    private final v5.a_2 orgSettingsRepositoryProvider;

    public ReportPresenterProvider(v5.a_2 provider, v5.a_2 provider2) {
        this.leaveRepositoryProvider = provider;
        this.orgSettingsRepositoryProvider = provider2;
    }

    public static ReportPresenterProvider create(v5.a_2 provider, v5.a_2 provider2) {
        return new ReportPresenterProvider(provider, provider2);
    }

    @Override
    public LeavePresenter get() {
        // The first provider must yield the leave repository and the second the settings, or the
        // casts fail.
        return new LeavePresenter((LeaveRequestRepository) this.leaveRepositoryProvider.get(), (KioskSettingsRepository) this.orgSettingsRepositoryProvider.get());
    }
}
