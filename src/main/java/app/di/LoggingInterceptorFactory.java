package app.di;

public final class LoggingInterceptorFactory implements u5.c_2<p7.x_2> {
  private final NetworkModule module;

  public LoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public p7.x_2 get() {
    return provideLoggingInterceptor(module);
  }

  public static LoggingInterceptorFactory create(NetworkModule module) {
    return new LoggingInterceptorFactory(module);
  }

  /**
   * Each call goes back to the module, and nothing is cached here, so every get() reaches
   * provideLoggingInterceptor.
   */
  public static p7.x_2 provideLoggingInterceptor(NetworkModule instance) {
    return u5.f_2.c(instance.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
