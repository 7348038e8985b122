package app.leave;

import app.repository.AccountRepository;
import app.repository.KioskSettingsRepository;
import app.repository.ProfileService;
import app.repository.SessionManager;
import app.repository.ThemePreferences;

/**
 * The third provider must yield ThemePreferences and the fourth SessionManager, whatever the field
 * names say.
 */
public final class ProfilePresenterProvider3 implements u5.c_2 {
    private final v5.a_2 accountRepositoryProvider;
    private final v5.a_2 orgSettingsRepositoryProvider;
    private final v5.a_2 payrollRepositoryProvider;
    private final v5.a_2 workRepositoryProvider;
    private final v5.a_2 userInfoRepositoryProvider;

    public ProfilePresenterProvider3(v5.a_2 provider, v5.a_2 provider2, v5.a_2 provider3, v5.a_2 provider4, v5.a_2 provider5) {
        this.userInfoRepositoryProvider = provider;
        this.orgSettingsRepositoryProvider = provider2;
        this.payrollRepositoryProvider = provider3;
        this.workRepositoryProvider = provider4;
        this.accountRepositoryProvider = provider5;
    }

    public static ProfilePresenterProvider3 create(v5.a_2 provider, v5.a_2 provider2, v5.a_2 provider3, v5.a_2 provider4, v5.a_2 provider5) {
        return new ProfilePresenterProvider3(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public ProfilePresenterImpl get() {
        // Builds a new presenter on every call. The providers must be passed in the same order as
        // the constructor arguments.
        return new ProfilePresenterImpl((ProfileService) this.userInfoRepositoryProvider.get(), (KioskSettingsRepository) this.orgSettingsRepositoryProvider.get(), (ThemePreferences) this.payrollRepositoryProvider.get(), (SessionManager) this.workRepositoryProvider.get(), (AccountRepository) this.accountRepositoryProvider.get());
    }
}
