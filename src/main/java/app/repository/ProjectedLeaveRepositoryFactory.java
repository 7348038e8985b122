/*
 * Dagger factory that constructs a new ProjectedLeaveRepository on every get(), pulling the
 * KioskApi from its provider at that moment. create() is a static shorthand for the constructor.
 */
package app.repository;

import app.network.KioskApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProjectedLeaveRepositoryFactory implements Factory {
  private final Provider apiServiceProvider;

  public ProjectedLeaveRepositoryFactory(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static ProjectedLeaveRepositoryFactory create(Provider apiServiceProvider) {
    return new ProjectedLeaveRepositoryFactory(apiServiceProvider);
  }

  @Override
  public ProjectedLeaveRepository get() {
    return new ProjectedLeaveRepository(((KioskApi)this.apiServiceProvider.get()));
  }
}
