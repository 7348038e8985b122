/*
 * Supplies the logging Interceptor from NetworkModule with no other inputs. get() forwards the
 * stored module to the static method, and a null from the module raises NullPointerException
 * instead of being returned.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
public final class LoggingInterceptorFactory implements Factory<okhttp3.Interceptor> {
  private final NetworkModule module;

  public LoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public okhttp3.Interceptor get() {
    return provideLoggingInterceptor(module);
  }

  public static LoggingInterceptorFactory create(NetworkModule module) {
    return new LoggingInterceptorFactory(module);
  }

  public static okhttp3.Interceptor provideLoggingInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
