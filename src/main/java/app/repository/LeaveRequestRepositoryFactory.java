/*
 * Dagger factory that makes a new LeaveRequestRepository on each get(), so each instance starts
 * with an empty leave-type cache and no builder. create() wraps the constructor.
 */
package app.repository;

import app.network.KioskApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LeaveRequestRepositoryFactory implements Factory {
  private final Provider apiServiceProvider;

  public LeaveRequestRepositoryFactory(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static LeaveRequestRepositoryFactory create(Provider apiServiceProvider) {
    return new LeaveRequestRepositoryFactory(apiServiceProvider);
  }

  @Override
  public LeaveRequestRepository get() {
    return new LeaveRequestRepository(((KioskApi)this.apiServiceProvider.get()));
  }
}
