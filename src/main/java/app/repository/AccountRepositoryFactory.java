/*
 * Dagger factory that builds a new AccountRepository on each get call, taking the AccountStore
 * from the provider at that moment; create is a static shorthand for the constructor.
 */
package app.repository;

import app.secure.AccountStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountRepositoryFactory implements Factory {
    private final Provider accountProvider;

    public AccountRepositoryFactory(Provider<AccountStore> provider) {
        accountProvider = provider;
    }

    public static AccountRepositoryFactory create(Provider<AccountStore> provider) {
        return new AccountRepositoryFactory(provider);
    }

    @Override
    public AccountRepository get() {
        return new AccountRepository((AccountStore) accountProvider.get());
    }
}
