/*
 * Supplies KioskApi instances through Dagger. get() pulls a Retrofit from its provider and passes
 * it, with the stored NetworkModule, to the static provideApiService. That method calls the module
 * and rejects a null result.
 */
package app.di;

import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.network.KioskApi;

public final class ApiServiceFactory implements Factory<KioskApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public KioskApi get() {
    // retrofitProvider is resolved at each get(), not at construction, so creating this factory
    // does not build an Retrofit.
    return provideApiService(module, retrofitProvider.get());
  }

  public static ApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  /**
   * A null from the module makes checkNotNull throw a NullPointerException with this message, so
   * callers never receive a null KioskApi.
   */
  public static KioskApi provideApiService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
