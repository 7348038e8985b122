/*
 * Dagger factory that returns a new DonationRepository on each get(), built from the KioskApi its
 * provider supplies. create() wraps the constructor.
 */
package app.repository;

import app.network.KioskApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DonationRepositoryFactory implements Factory {
  private final Provider apiServiceProvider;

  public DonationRepositoryFactory(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static DonationRepositoryFactory create(Provider apiServiceProvider) {
    return new DonationRepositoryFactory(apiServiceProvider);
  }

  @Override
  public DonationRepository get() {
    return new DonationRepository(((KioskApi)this.apiServiceProvider.get()));
  }
}
