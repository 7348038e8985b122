/*
 * Dagger factory that returns a new PayslipRepository on each get(), built from the KioskApi its
 * provider supplies. create() calls the constructor.
 */
package app.repository;

import app.network.KioskApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PayslipRepositoryFactory implements Factory {
  private final Provider apiServiceProvider;

  public PayslipRepositoryFactory(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static PayslipRepositoryFactory create(Provider apiServiceProvider) {
    return new PayslipRepositoryFactory(apiServiceProvider);
  }

  @Override
  public PayslipRepository get() {
    return new PayslipRepository(((KioskApi)this.apiServiceProvider.get()));
  }
}
