/*
 * Assembles the OkHttpClient binding. get() resolves a Cache, a Set of Interceptors and an
 * Authenticator from their providers. provideOkHttpClient passes them to NetworkModule and rejects
 * a null client.
 */
package app.di;

import okhttp3.Cache;
import okhttp3.Authenticator;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import java.util.Set;

public final class OkHttpClientFactory implements Factory<okhttp3.OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  /**
   * The whole Set comes from one provider call. java.util.Set itself promises no iteration order,
   * so any ordering of interceptors rests on the module or on the Set it is given.
   */
  private final Provider<Set<okhttp3.Interceptor>> interceptorsProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<Cache> cacheProvider,
      Provider<Set<okhttp3.Interceptor>> interceptorsProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public okhttp3.OkHttpClient get() {
    // All three dependencies are resolved again inside each get(), in the order cache,
    // interceptors, authenticator, before the module builds the client.
    return provideOkHttpClient(module, cacheProvider.get(), interceptorsProvider.get(), authenticatorProvider.get());
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<Cache> cacheProvider,
      Provider<Set<okhttp3.Interceptor>> interceptorsProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new OkHttpClientFactory(module, cacheProvider, interceptorsProvider, authenticatorProvider);
  }

  public static okhttp3.OkHttpClient provideOkHttpClient(NetworkModule instance, Cache cache, Set<okhttp3.Interceptor> interceptors,
      Authenticator authenticator) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(cache, interceptors, authenticator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
