/*
 * Builds the okhttp3 Authenticator from an AccountRepository and an EndpointStore. get() resolves
 * both providers, and the static provideAuthenticator then forwards them to NetworkModule and
 * refuses a null result.
 */
package app.di;

import okhttp3.Authenticator;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.repository.AccountRepository;
import app.secure.EndpointStore;

public final class AuthenticatorFactory implements Factory<Authenticator> {
  private final NetworkModule module;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<EndpointStore> endpointStoreProvider;

  public AuthenticatorFactory(NetworkModule module, Provider<AccountRepository> accountRepositoryProvider,
      Provider<EndpointStore> endpointStoreProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.endpointStoreProvider = endpointStoreProvider;
  }

  @Override
  public Authenticator get() {
    // Both providers are resolved on every get(), in argument order with the account repository
    // first, before the module is called.
    return provideAuthenticator(module, accountRepositoryProvider.get(), endpointStoreProvider.get());
  }

  public static AuthenticatorFactory create(NetworkModule module,
      Provider<AccountRepository> accountRepositoryProvider, Provider<EndpointStore> endpointStoreProvider) {
    return new AuthenticatorFactory(module, accountRepositoryProvider, endpointStoreProvider);
  }

  /**
   * Being static, this lets a caller that already holds both dependencies build the Authenticator
   * without a factory instance. A null from the module becomes a NullPointerException here.
   */
  public static Authenticator provideAuthenticator(NetworkModule instance, AccountRepository accountRepository,
      EndpointStore endpointStore) {
    return Preconditions.checkNotNull(instance.provideAuthenticator(accountRepository, endpointStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
