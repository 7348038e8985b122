/*
 * Supplies the okhttp3 Cache for injection. get() resolves the Application on each call and hands
 * it, with the held NetworkModule, to the static provider method, which guards against a null
 * Cache.
 */
package app.di;

import okhttp3.Cache;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.app.Application;

public final class ApplicationProviderFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationProviderFactory(NetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // Each get() asks the module again, so whether the same Cache comes back depends on the module
    // and on any scoping placed around this factory.
    return provideApplication(module, applicationProvider.get());
  }

  public static ApplicationProviderFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationProviderFactory(module, applicationProvider);
  }

  /**
   * Despite the method name, this delegates to provideHttpCache with the application, and the
   * Cache it returns comes from that call.
   */
  public static Cache provideApplication(NetworkModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideHttpCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
