/*
 * Dagger factory that builds a new AgendaPresenter on each get() from the current values of the
 * leave and settings repository providers. Nothing is cached here, so any sharing of instances
 * depends on how the providers are scoped.
 */
package app.leave;

import app.repository.KioskSettingsRepository;
import app.repository.LeaveRequestRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AgendaPresenterProvider implements Factory {
    private final Provider leaveRepositoryProvider;
    private final Provider orgSettingsRepositoryProvider;

    public AgendaPresenterProvider(Provider provider, Provider provider2) {
        this.leaveRepositoryProvider = provider;
        this.orgSettingsRepositoryProvider = provider2;
    }

    public static AgendaPresenterProvider create(Provider provider, Provider provider2) {
        return new AgendaPresenterProvider(provider, provider2);
    }

    @Override
    public AgendaPresenter get() {
        // Provider order matters: the first feeds the leave repository, the second the settings
        // repository.
        return new AgendaPresenter((LeaveRequestRepository) this.leaveRepositoryProvider.get(), (KioskSettingsRepository) this.orgSettingsRepositoryProvider.get());
    }
}
