/*
 * Dagger factory that constructs a new LeaveBalanceRepository on each get(), using the KioskApi
 * its provider gives at that moment. create() calls the constructor.
 */
package app.repository;

import app.network.KioskApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LeaveBalanceRepositoryFactory implements Factory {
  private final Provider apiServiceProvider;

  public LeaveBalanceRepositoryFactory(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static LeaveBalanceRepositoryFactory create(Provider apiServiceProvider) {
    return new LeaveBalanceRepositoryFactory(apiServiceProvider);
  }

  @Override
  public LeaveBalanceRepository get() {
    return new LeaveBalanceRepository(((KioskApi)this.apiServiceProvider.get()));
  }
}
