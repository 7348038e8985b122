/*
 * Produces a j1.d_2 from one m1.a_2 provider: get() reads the config and calls provide, which
 * builds the value via UploaderFactory.provideUploader and returns it as passed through f1.d_2.c.
 */
package transport.runtime;

import javax.inject.Provider;
/** Dagger factory for the value built by {@link UploaderFactory} */
public final class UploaderModule implements f1.b_2<j1.d_2> {
  private final Provider<m1.a_2> schedulerConfigProvider;

  public UploaderModule(Provider<m1.a_2> schedulerConfigProvider) {
    this.schedulerConfigProvider = schedulerConfigProvider;
  }

  public static j1.d_2 provide(m1.a_2 schedulerConfig) {
    return f1.d_2.c(UploaderFactory.provideUploader(schedulerConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the provider only; the config is read afresh on each get().
   */
  public static UploaderModule create(Provider<m1.a_2> schedulerConfigProvider) {
    return new UploaderModule(schedulerConfigProvider);
  }

  @Override
  public j1.d_2 get() {
    return provide(schedulerConfigProvider.get());
  }
}
