package app.di;

import app.secure.EndpointStore;

public final class EndpointInterceptorFactory implements u5.c_2<p7.x_2> {
  private final NetworkModule module;

  private final v5.a_2<EndpointStore> endpointStoreProvider;

  public EndpointInterceptorFactory(NetworkModule module, v5.a_2<EndpointStore> endpointStoreProvider) {
    this.module = module;
    this.endpointStoreProvider = endpointStoreProvider;
  }

  @Override
  public p7.x_2 get() {
    // The EndpointStore is fetched from its provider on every get(), so the interceptor receives
    // whatever instance that provider returns at call time.
    return provideEndpointInterceptor(module, endpointStoreProvider.get());
  }

  public static EndpointInterceptorFactory create(NetworkModule module,
      v5.a_2<EndpointStore> endpointStoreProvider) {
    return new EndpointInterceptorFactory(module, endpointStoreProvider);
  }

  public static p7.x_2 provideEndpointInterceptor(NetworkModule instance, EndpointStore endpointStore) {
    return u5.f_2.c(instance.provideEndpointInterceptor(endpointStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
