/*
 * Reads the chosen theme name from the injected SharedPreferences and falls back to the light
 * theme constant when no theme is stored.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ThemePreferences {
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  public static final Companion Companion = new Companion(null);
  private final SharedPreferences sharedPreferences;

  public ThemePreferences(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    this.sharedPreferences = sharedPreferences;
  }

  public final String getTheme() {
    String s = this.sharedPreferences.getString("nz.co.evvano.kiosk.KEY_THEME", "nz.co.evvano.kiosk.THEME_LIGHT");
    // Guards against getString returning null, so callers always get a non-null theme name, with
    // the same light default used when the key is absent.
    if(s == null) {
      return "nz.co.evvano.kiosk.THEME_LIGHT";
    }
    return s;
  }

  public final int getThemeMode(boolean z) {
    return 0;
  }
}
