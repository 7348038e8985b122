/*
 * Dagger factory that builds a new ApproverLeaveRepository on every get(), taking the KioskApi
 * from the stored provider at that moment. create() is a static shorthand for the constructor.
 */
package app.repository;

import app.network.KioskApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApproverLeaveRepositoryFactory implements Factory {
  private final Provider apiServiceProvider;

  public ApproverLeaveRepositoryFactory(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static ApproverLeaveRepositoryFactory create(Provider apiServiceProvider) {
    return new ApproverLeaveRepositoryFactory(apiServiceProvider);
  }

  @Override
  public ApproverLeaveRepository get() {
    return new ApproverLeaveRepository(((KioskApi)this.apiServiceProvider.get()));
  }
}
