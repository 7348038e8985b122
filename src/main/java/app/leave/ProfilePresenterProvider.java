/*
 * Dagger factory for LoginPresenter: it stores five providers and, on each get, asks every one for
 * an instance and constructs a new presenter. create is a static shorthand that forwards its
 * arguments unchanged to the constructor.
 */
package app.leave;

import app.payroll.DownloadService;
import app.repository.AccountRepository;
import app.repository.KioskSettingsRepository;
import app.repository.SessionManager;
import app.secure.EndpointStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfilePresenterProvider implements Factory<LoginPresenter> {
    private final Provider<EndpointStore> endpointStoreProvider;
    /**
     * Supplies the DownloadService passed last to LoginPresenter.
     */
    private final Provider<DownloadService> payrollSettingsProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<KioskSettingsRepository> settingsRepositoryProvider;
    private final Provider<AccountRepository> accountRepositoryProvider;

    /**
     * Parameter order is session manager, settings repository, account repository, endpoint store,
     * download service. That order differs from the field declarations.
     */
    public ProfilePresenterProvider(Provider<SessionManager> sessionmanagerprovider, Provider<KioskSettingsRepository> settingsrepositoryprovider, Provider<AccountRepository> accountrepositoryprovider, Provider<EndpointStore> endpointstoreprovider, Provider<DownloadService> payrollsettingsprovider) {
        // Each argument is stored in the field of matching type; nothing is fetched from a
        // provider until get.
        this.sessionManagerProvider = sessionmanagerprovider;
        this.settingsRepositoryProvider = settingsrepositoryprovider;
        this.accountRepositoryProvider = accountrepositoryprovider;
        this.endpointStoreProvider = endpointstoreprovider;
        this.payrollSettingsProvider = payrollsettingsprovider;
    }

    public static ProfilePresenterProvider create(Provider<SessionManager> sessionmanagerprovider, Provider<KioskSettingsRepository> settingsrepositoryprovider, Provider<AccountRepository> accountrepositoryprovider, Provider<EndpointStore> endpointstoreprovider, Provider<DownloadService> payrollsettingsprovider) {
        return new ProfilePresenterProvider(sessionmanagerprovider, settingsrepositoryprovider, accountrepositoryprovider, endpointstoreprovider, payrollsettingsprovider);
    }

    @Override
    public LoginPresenter get() {
        // The five values go in the same order as this class's constructor parameters, which is
        // the order LoginPresenter's constructor takes; the field declaration order plays no part.
        return new LoginPresenter((SessionManager) this.sessionManagerProvider.get(), (KioskSettingsRepository) this.settingsRepositoryProvider.get(), (AccountRepository) this.accountRepositoryProvider.get(), (EndpointStore) this.endpointStoreProvider.get(), (DownloadService) this.payrollSettingsProvider.get());
    }
}
