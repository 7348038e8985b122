/*
 * Provides the Retrofit instance. get() resolves Gson, the OkHttpClient and the EndpointStore,
 * then provideRetrofit lets NetworkModule combine them and throws when it returns null. Because
 * the client comes through okHttpClientProvider, building a Retrofit also runs whatever that
 * provider does to produce the client.
 */
package app.di;

import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.google.gson.Gson;

import app.secure.EndpointStore;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  private final Provider<EndpointStore> endpointStoreProvider;

  public RetrofitFactory(NetworkModule module, Provider<Gson> gsonProvider,
      Provider<okhttp3.OkHttpClient> okHttpClientProvider, Provider<EndpointStore> endpointStoreProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.endpointStoreProvider = endpointStoreProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves all three providers again. Whether one OkHttpClient is shared between
    // Retrofit instances therefore depends on the provider passed in.
    return provideRetrofit(module, gsonProvider.get(), okHttpClientProvider.get(), endpointStoreProvider.get());
  }

  public static RetrofitFactory create(NetworkModule module, Provider<Gson> gsonProvider,
      Provider<okhttp3.OkHttpClient> okHttpClientProvider, Provider<EndpointStore> endpointStoreProvider) {
    return new RetrofitFactory(module, gsonProvider, okHttpClientProvider, endpointStoreProvider);
  }

  /**
   * This static entry skips the providers entirely; the EndpointStore is passed to the module as
   * given.
   */
  public static Retrofit provideRetrofit(NetworkModule instance, Gson gson, okhttp3.OkHttpClient okHttpClient,
      EndpointStore endpointStore) {
    return Preconditions.checkNotNull(instance.provideRetrofit(gson, okHttpClient, endpointStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
