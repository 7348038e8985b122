/*
 * Dagger factory that builds a new ThemePreferences on each get() from the SharedPreferences its
 * provider supplies at that moment. create() calls the constructor.
 */
package app.repository;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ThemePreferencesFactory implements Factory {
  private final Provider preferencesProvider;

  public ThemePreferencesFactory(Provider preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static ThemePreferencesFactory create(Provider preferencesProvider) {
    return new ThemePreferencesFactory(preferencesProvider);
  }

  @Override
  public ThemePreferences get() {
    return new ThemePreferences(((SharedPreferences)this.preferencesProvider.get()));
  }
}
