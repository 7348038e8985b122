/*
 * Dagger factory that builds a new ProfileEditPresenter on every get, pulling a ProfileService and
 * a KioskSettingsRepository from its providers each time; create is a static shorthand for the
 * constructor.
 */
package app.leave;

import app.repository.KioskSettingsRepository;
import app.repository.ProfileService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileEditPresenterProvider implements Factory<ProfileEditPresenter> {
    private final Provider<ProfileService> userInfoRepositoryProvider;
    private final Provider<KioskSettingsRepository> orgSettingsRepositoryProvider;

    public ProfileEditPresenterProvider(Provider<ProfileService> userinforepositoryprovider, Provider<KioskSettingsRepository> orgsettingsrepositoryprovider) {
        this.userInfoRepositoryProvider = userinforepositoryprovider;
        this.orgSettingsRepositoryProvider = orgsettingsrepositoryprovider;
    }

    public static ProfileEditPresenterProvider create(Provider<ProfileService> userinforepositoryprovider, Provider<KioskSettingsRepository> orgsettingsrepositoryprovider) {
        return new ProfileEditPresenterProvider(userinforepositoryprovider, orgsettingsrepositoryprovider);
    }

    @Override
    public ProfileEditPresenter get() {
        // Passes the profile service first and the settings repository second, matching the
        // presenter's constructor.
        return new ProfileEditPresenter((ProfileService) this.userInfoRepositoryProvider.get(), (KioskSettingsRepository) this.orgSettingsRepositoryProvider.get());
    }
}
