package app.di;

import app.network.KioskApi;

public final class ApiServiceFactory implements u5.c_2<KioskApi> {
  private final NetworkModule module;

  private final v5.a_2<o8.g0_2> retrofitProvider;

  public ApiServiceFactory(NetworkModule module, v5.a_2<o8.g0_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public KioskApi get() {
    // retrofitProvider is resolved at each get(), not at construction, so creating this factory
    // does not build an o8.g0_2.
    return provideApiService(module, retrofitProvider.get());
  }

  public static ApiServiceFactory create(NetworkModule module,
      v5.a_2<o8.g0_2> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  public static KioskApi provideApiService(NetworkModule instance, o8.g0_2 retrofit) {
    return u5.f_2.c(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
