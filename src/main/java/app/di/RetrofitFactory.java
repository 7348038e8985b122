package app.di;

import com.google.gson.Gson;

import app.secure.EndpointStore;

public final class RetrofitFactory implements u5.c_2<o8.g0_2> {
  private final NetworkModule module;

  private final v5.a_2<Gson> gsonProvider;

  private final v5.a_2<p7.a0_2> okHttpClientProvider;

  private final v5.a_2<EndpointStore> endpointStoreProvider;

  public RetrofitFactory(NetworkModule module, v5.a_2<Gson> gsonProvider,
      v5.a_2<p7.a0_2> okHttpClientProvider, v5.a_2<EndpointStore> endpointStoreProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.endpointStoreProvider = endpointStoreProvider;
  }

  @Override
  public o8.g0_2 get() {
    // Resolves gson, then the client, then the endpoint store on every get(). Constructing this
    // factory resolves none of them.
    return provideRetrofit(module, gsonProvider.get(), okHttpClientProvider.get(), endpointStoreProvider.get());
  }

  public static RetrofitFactory create(NetworkModule module, v5.a_2<Gson> gsonProvider,
      v5.a_2<p7.a0_2> okHttpClientProvider, v5.a_2<EndpointStore> endpointStoreProvider) {
    return new RetrofitFactory(module, gsonProvider, okHttpClientProvider, endpointStoreProvider);
  }

  /**
   * The endpoint interceptor and authenticator factories also take an EndpointStore provider.
   * Whether they share one instance depends on how that provider is scoped.
   */
  public static o8.g0_2 provideRetrofit(NetworkModule instance, Gson gson, p7.a0_2 okHttpClient,
      EndpointStore endpointStore) {
    return u5.f_2.c(instance.provideRetrofit(gson, okHttpClient, endpointStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
