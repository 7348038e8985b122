package app.di;

import app.repository.AccountRepository;
import app.secure.EndpointStore;

public final class AuthenticatorFactory implements u5.c_2<p7.b_2> {
  private final NetworkModule module;

  private final v5.a_2<AccountRepository> accountRepositoryProvider;

  private final v5.a_2<EndpointStore> endpointStoreProvider;

  public AuthenticatorFactory(NetworkModule module, v5.a_2<AccountRepository> accountRepositoryProvider,
      v5.a_2<EndpointStore> endpointStoreProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.endpointStoreProvider = endpointStoreProvider;
  }

  @Override
  public p7.b_2 get() {
    // The account repository and the endpoint store are both resolved only when get() runs, so
    // neither has to exist when this factory is created.
    return provideAuthenticator(module, accountRepositoryProvider.get(), endpointStoreProvider.get());
  }

  public static AuthenticatorFactory create(NetworkModule module,
      v5.a_2<AccountRepository> accountRepositoryProvider, v5.a_2<EndpointStore> endpointStoreProvider) {
    return new AuthenticatorFactory(module, accountRepositoryProvider, endpointStoreProvider);
  }

  /**
   * This static form lets callers pass dependencies directly instead of going through the
   * providers.
   */
  public static p7.b_2 provideAuthenticator(NetworkModule instance, AccountRepository accountRepository,
      EndpointStore endpointStore) {
    return u5.f_2.c(instance.provideAuthenticator(accountRepository, endpointStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
