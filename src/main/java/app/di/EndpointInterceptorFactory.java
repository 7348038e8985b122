/*
 * Provides an okhttp3 Interceptor that NetworkModule builds from the EndpointStore. get() fetches
 * the store from its provider each time, and the static method checks the module's result for
 * null.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.secure.EndpointStore;

public final class EndpointInterceptorFactory implements Factory<okhttp3.Interceptor> {
  private final NetworkModule module;

  private final Provider<EndpointStore> endpointStoreProvider;

  public EndpointInterceptorFactory(NetworkModule module, Provider<EndpointStore> endpointStoreProvider) {
    this.module = module;
    this.endpointStoreProvider = endpointStoreProvider;
  }

  @Override
  public okhttp3.Interceptor get() {
    return provideEndpointInterceptor(module, endpointStoreProvider.get());
  }

  public static EndpointInterceptorFactory create(NetworkModule module,
      Provider<EndpointStore> endpointStoreProvider) {
    return new EndpointInterceptorFactory(module, endpointStoreProvider);
  }

  /**
   * The null check sits here, so it applies both when the interceptor comes through get() and when
   * this method is called directly with a store.
   */
  public static okhttp3.Interceptor provideEndpointInterceptor(NetworkModule instance, EndpointStore endpointStore) {
    return Preconditions.checkNotNull(instance.provideEndpointInterceptor(endpointStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
