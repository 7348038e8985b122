package app.di;

import android.app.Application;

public final class ApplicationProviderFactory implements u5.c_2<p7.c_2> {
  private final NetworkModule module;

  private final v5.a_2<Application> applicationProvider;

  public ApplicationProviderFactory(NetworkModule module,
      v5.a_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public p7.c_2 get() {
    return provideApplication(module, applicationProvider.get());
  }

  public static ApplicationProviderFactory create(NetworkModule module,
      v5.a_2<Application> applicationProvider) {
    return new ApplicationProviderFactory(module, applicationProvider);
  }

  /**
   * Despite the method name, this delegates to provideHttpCache with the application, and the
   * p7.c_2 it returns comes from that call.
   */
  public static p7.c_2 provideApplication(NetworkModule instance, Application application) {
    return u5.f_2.c(instance.provideHttpCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
