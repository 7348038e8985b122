package app.di;

public final class HeaderInterceptorFactory implements u5.c_2<p7.x_2> {
  private final NetworkModule module;

  public HeaderInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public p7.x_2 get() {
    return provideHeaderInterceptor(module);
  }

  public static HeaderInterceptorFactory create(NetworkModule module) {
    return new HeaderInterceptorFactory(module);
  }

  /**
   * Takes no dependency besides the module, and each call returns whatever
   * provideHeaderInterceptor yields at that time.
   */
  public static p7.x_2 provideHeaderInterceptor(NetworkModule instance) {
    return u5.f_2.c(instance.provideHeaderInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
