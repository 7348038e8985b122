/*
 * Dagger factory that builds a new LoginPresenter2 on every get call, taking a SessionManager and
 * an AccountRepository from the two providers at that moment.
 */
package app.leave;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.repository.AccountRepository;
import app.repository.SessionManager;

public final class LoginPresenterFactory implements Factory<LoginPresenter2> {

    private final Provider<SessionManager> authRepositoryProvider;

    private final Provider<AccountRepository> accountRepositoryProvider;

    public static LoginPresenterFactory create(Provider<SessionManager> authRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider) {
        return new LoginPresenterFactory(authRepositoryProvider, accountRepositoryProvider);
    }

    public LoginPresenterFactory(Provider<SessionManager> authRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    @Override
    public LoginPresenter2 get() {
        // Nothing is cached, so each call returns a distinct presenter with no view attached.
        return new LoginPresenter2(this.authRepositoryProvider.get(), this.accountRepositoryProvider.get());
    }
}
