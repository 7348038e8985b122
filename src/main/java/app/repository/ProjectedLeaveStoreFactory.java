/*
 * Dagger factory that creates a new ProjectedLeaveStore on each get(), using the KioskApi its
 * provider returns at that moment. create() wraps the constructor.
 */
package app.repository;

import app.network.KioskApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProjectedLeaveStoreFactory implements Factory {
  private final Provider apiServiceProvider;

  public ProjectedLeaveStoreFactory(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static ProjectedLeaveStoreFactory create(Provider apiServiceProvider) {
    return new ProjectedLeaveStoreFactory(apiServiceProvider);
  }

  @Override
  public ProjectedLeaveStore get() {
    return new ProjectedLeaveStore(((KioskApi)this.apiServiceProvider.get()));
  }
}
