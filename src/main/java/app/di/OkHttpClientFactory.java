package app.di;

import java.util.Set;

public final class OkHttpClientFactory implements u5.c_2<p7.a0_2> {
  private final NetworkModule module;

  private final v5.a_2<p7.c_2> cacheProvider;

  private final v5.a_2<Set<p7.x_2>> interceptorsProvider;

  private final v5.a_2<p7.b_2> authenticatorProvider;

  public OkHttpClientFactory(NetworkModule module, v5.a_2<p7.c_2> cacheProvider,
      v5.a_2<Set<p7.x_2>> interceptorsProvider,
      v5.a_2<p7.b_2> authenticatorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public p7.a0_2 get() {
    // All three providers are resolved on every get(), in the order cache, interceptors,
    // authenticator.
    return provideOkHttpClient(module, cacheProvider.get(), interceptorsProvider.get(), authenticatorProvider.get());
  }

  public static OkHttpClientFactory create(NetworkModule module,
      v5.a_2<p7.c_2> cacheProvider,
      v5.a_2<Set<p7.x_2>> interceptorsProvider,
      v5.a_2<p7.b_2> authenticatorProvider) {
    return new OkHttpClientFactory(module, cacheProvider, interceptorsProvider, authenticatorProvider);
  }

  /**
   * Interceptors arrive as a Set, so this factory fixes no order among them, and equal entries
   * appear only once.
   */
  public static p7.a0_2 provideOkHttpClient(NetworkModule instance, p7.c_2 cache, Set<p7.x_2> interceptors,
      p7.b_2 authenticator) {
    return u5.f_2.c(instance.provideOkHttpClient(cache, interceptors, authenticator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
