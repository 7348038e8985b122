/*
 * Supplies the header Interceptor from NetworkModule. It needs no other dependency, so get() only
 * forwards the held module to the static method, which throws if the module returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
public final class HeaderInterceptorFactory implements Factory<okhttp3.Interceptor> {
  private final NetworkModule module;

  public HeaderInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public okhttp3.Interceptor get() {
    return provideHeaderInterceptor(module);
  }

  public static HeaderInterceptorFactory create(NetworkModule module) {
    return new HeaderInterceptorFactory(module);
  }

  public static okhttp3.Interceptor provideHeaderInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideHeaderInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
