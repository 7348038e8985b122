/*
 * Dagger factory for the access-token interceptor: get takes an AccountRepository from its
 * provider and passes it with the NetworkModule to provideAuthInterceptor, which rejects a null
 * result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.repository.AccountRepository;
import okhttp3.Interceptor;

public final class AccountApiProvider implements Factory<Interceptor> {
	private final NetworkModule module;
	private final Provider<AccountRepository> accountRepositoryProvider;

	public AccountApiProvider(
		NetworkModule module,
		Provider<AccountRepository> accountRepositoryProvider
	) {
		this.module = module;
		this.accountRepositoryProvider = accountRepositoryProvider;
	}

	@Override
	public Interceptor get() {
		// Each call builds a new AccessTokenInterceptor, because the module method constructs one
		// every time it runs.
		return provideAuthInterceptor(this.module, this.accountRepositoryProvider.get());
	}

	public static AccountApiProvider create(
		NetworkModule module,
		Provider<AccountRepository> accountRepositoryProvider
	) {
		return new AccountApiProvider(module, accountRepositoryProvider);
	}

	public static Interceptor provideAuthInterceptor(NetworkModule instance, AccountRepository accountRepository) {
		// If the module returns null, checkNotNull throws NullPointerException with this message
		// instead of handing null to the graph.
		Interceptor interceptor = (Interceptor) Preconditions.checkNotNull(instance.provideAuthInterceptor(accountRepository),
			"Cannot return null from a non-@Nullable @Provides method");

		return interceptor;
	}
}
