/*
 * Dagger factory for KioskSettingsRepository: each get() builds a new repository from the current
 * KioskApi and KioskSettingsStore given by its two providers, passed in that order. If the
 * settings provider returns one shared store, settings saved through one repository are visible to
 * the others, since the getters read the store directly.
 */
package app.repository;

import app.network.KioskApi;
import app.secure.KioskSettingsStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class KioskSettingsRepositoryFactory implements Factory {
  private final Provider apiServiceProvider;
  private final Provider settingsProvider;

  public KioskSettingsRepositoryFactory(Provider apiServiceProvider, Provider settingsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static KioskSettingsRepositoryFactory create(Provider apiServiceProvider, Provider settingsProvider) {
    return new KioskSettingsRepositoryFactory(apiServiceProvider, settingsProvider);
  }

  @Override
  public KioskSettingsRepository get() {
    return new KioskSettingsRepository(((KioskApi)this.apiServiceProvider.get()), ((KioskSettingsStore)this.settingsProvider.get()));
  }
}
