/*
 * A Dagger Factory for LeavePresenter that holds no presenter itself. On every get it queries both
 * providers, casts their results to the repository types and passes them to a new LeavePresenter.
 */
package app.leave;

import app.repository.KioskSettingsRepository;
import app.repository.LeaveRequestRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get builds a new leave-list presenter from the two providers' current values.
 */
public final class LeavePresenterFactory implements Factory<LeavePresenter> {
    /**
     * These providers are untyped, so get casts their values.
     */
    private final Provider leaveRepositoryProvider;
    private final Provider orgSettingsRepositoryProvider;

    public LeavePresenterFactory(Provider leaveRepositoryProvider, Provider orgSettingsRepositoryProvider) {
        this.leaveRepositoryProvider = leaveRepositoryProvider;
        this.orgSettingsRepositoryProvider = orgSettingsRepositoryProvider;
    }

    /**
     * Equivalent to the constructor. The leave repository comes first and the settings repository
     * second, and get keeps that order when it builds the presenter.
     */
    public static LeavePresenterFactory create(Provider leaveRepositoryProvider, Provider orgSettingsRepositoryProvider) {
        return new LeavePresenterFactory(leaveRepositoryProvider, orgSettingsRepositoryProvider);
    }

    @Override
    public LeavePresenter get() {
        return new LeavePresenter((LeaveRequestRepository) this.leaveRepositoryProvider.get(), (KioskSettingsRepository) this.orgSettingsRepositoryProvider.get());
    }
}
