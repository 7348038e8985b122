/*
 * Dagger factory for BalancePresenter: it holds providers for the profile service and the kiosk
 * settings repository and, on each get, asks both for an instance and builds a new presenter from
 * them. create is a static shorthand for the constructor.
 */
package app.leave;

import app.repository.KioskSettingsRepository;
import app.repository.ProfileService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BalancePresenterProvider2 implements Factory<BalancePresenter> {
    private final Provider<ProfileService> userInfoRepositoryProvider;
    private final Provider<KioskSettingsRepository> orgSettingsRepositoryProvider;

    public BalancePresenterProvider2(Provider<ProfileService> userinforepositoryprovider, Provider<KioskSettingsRepository> orgsettingsrepositoryprovider) {
        this.userInfoRepositoryProvider = userinforepositoryprovider;
        this.orgSettingsRepositoryProvider = orgsettingsrepositoryprovider;
    }

    public static BalancePresenterProvider2 create(Provider<ProfileService> userinforepositoryprovider, Provider<KioskSettingsRepository> orgsettingsrepositoryprovider) {
        return new BalancePresenterProvider2(userinforepositoryprovider, orgsettingsrepositoryprovider);
    }

    @Override
    public BalancePresenter get() {
        // Passes the profile service first and the settings repository second, matching
        // BalancePresenter's constructor.
        return new BalancePresenter((ProfileService) this.userInfoRepositoryProvider.get(), (KioskSettingsRepository) this.orgSettingsRepositoryProvider.get());
    }
}
