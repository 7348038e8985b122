/*
 * A Dagger factory that builds a new ProfilePresenterImpl on each get() from five providers. The
 * argument order runs profile service, kiosk settings, theme preferences, session manager and
 * account repository.
 */
package app.leave;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.repository.AccountRepository;
import app.repository.KioskSettingsRepository;
import app.repository.ProfileService;
import app.repository.SessionManager;
import app.repository.ThemePreferences;

public final class ProfilePresenterProvider3 implements Factory {
    private final Provider accountRepositoryProvider;
    private final Provider orgSettingsRepositoryProvider;
    private final Provider payrollRepositoryProvider;
    private final Provider workRepositoryProvider;
    private final Provider userInfoRepositoryProvider;

    /**
     * Callers must pass the providers in this order. The value of the third provider is cast to
     * ThemePreferences and that of the fourth to SessionManager.
     */
    public ProfilePresenterProvider3(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.userInfoRepositoryProvider = provider;
        this.orgSettingsRepositoryProvider = provider2;
        this.payrollRepositoryProvider = provider3;
        this.workRepositoryProvider = provider4;
        this.accountRepositoryProvider = provider5;
    }

    public static ProfilePresenterProvider3 create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new ProfilePresenterProvider3(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public ProfilePresenterImpl get() {
        // A provider that returns the wrong type fails here with ClassCastException.
        return new ProfilePresenterImpl((ProfileService) this.userInfoRepositoryProvider.get(), (KioskSettingsRepository) this.orgSettingsRepositoryProvider.get(), (ThemePreferences) this.payrollRepositoryProvider.get(), (SessionManager) this.workRepositoryProvider.get(), (AccountRepository) this.accountRepositoryProvider.get());
    }
}
