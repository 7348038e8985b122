/*
 * Supplies TabPresenter instances for dependency injection, building a new presenter on each get
 * call from the settings repository the provider returns.
 */
package app.approver;

import app.repository.KioskSettingsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TabPresenterFactory implements Factory {
    private final Provider orgSettingsRepositoryProvider;

    public TabPresenterFactory(Provider<KioskSettingsRepository> orgSettingsRepositoryProvider) {
        this.orgSettingsRepositoryProvider = orgSettingsRepositoryProvider;
    }

    @Override
    public TabPresenter get() {
        return new TabPresenter((KioskSettingsRepository) this.orgSettingsRepositoryProvider.get());
    }

    /**
     * Static shortcut that wraps the given provider in a new factory without resolving it yet.
     */
    public static TabPresenterFactory create(Provider<KioskSettingsRepository> orgSettingsRepositoryProvider) {
        return new TabPresenterFactory(orgSettingsRepositoryProvider);
    }
}
