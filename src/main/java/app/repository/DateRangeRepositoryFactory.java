/*
 * Dagger factory that creates a fresh DateRangeRepository on each get(), using whatever KioskApi
 * its provider returns at that moment. create() just calls the constructor.
 */
package app.repository;

import app.network.KioskApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DateRangeRepositoryFactory implements Factory {
  private final Provider apiServiceProvider;

  public DateRangeRepositoryFactory(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static DateRangeRepositoryFactory create(Provider apiServiceProvider) {
    return new DateRangeRepositoryFactory(apiServiceProvider);
  }

  @Override
  public DateRangeRepository get() {
    return new DateRangeRepository(((KioskApi)this.apiServiceProvider.get()));
  }
}
