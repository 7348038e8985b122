/*
 * Dagger factory for the refresh-token interceptor. It follows the access-token factory but calls
 * NetworkModule.provideTokenInterceptor, so each get takes an AccountRepository from its provider
 * and builds a new RefreshTokenInterceptor.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.repository.AccountRepository;
import okhttp3.Interceptor;

public final class TokenApiProvider implements Factory<Interceptor> {
	private final NetworkModule module;
	private final Provider<AccountRepository> accountRepositoryProvider;

	public TokenApiProvider(
		NetworkModule module,
		Provider<AccountRepository> accountRepositoryProvider
	) {
		this.module = module;
		this.accountRepositoryProvider = accountRepositoryProvider;
	}

	@Override
	public Interceptor get() {
		return provideTokenInterceptor(this.module, this.accountRepositoryProvider.get());
	}

	public static Interceptor provideTokenInterceptor(NetworkModule instance, AccountRepository accountRepository) {
		// The check turns a null from the module into a NullPointerException with this message.
		Interceptor interceptor = (Interceptor) Preconditions.checkNotNull(instance.provideTokenInterceptor(accountRepository),
			"Cannot return null from a non-@Nullable @Provides method");

		return interceptor;
	}

	public static TokenApiProvider create(
		NetworkModule module,
		Provider<AccountRepository> accountRepositoryProvider
	) {
		// create only wraps its arguments; no interceptor is built until get is called.
		return new TokenApiProvider(module, accountRepositoryProvider);
	}
}
