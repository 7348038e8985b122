/*
 * Carries the timelog form's arguments: a required timelog that may be null, a mode that defaults
 * to "Create" and a date that defaults to 0L. fromBundle and fromSavedStateHandle read them and
 * fill in defaults for an absent mode or date. They fail only when the timelog key is missing.
 * toBundle and toSavedStateHandle write all three keys back with the same defaults. The Builder
 * fills its map directly and adds no defaults, so its instances hold only the keys that were set.
 */
package nz.co.evvano.kiosk.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import java.io.Serializable;
import java.util.HashMap;

import nz.co.evvano.kiosk.models.data.Timelog;

public class TimelogsFormFragmentArgs {
  /**
   * Raw map keyed by argument name; the getters cast each value to its declared type.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private TimelogsFormFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TimelogsFormFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's map, so later Builder changes do not reach the built instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static TimelogsFormFragmentArgs fromBundle(Bundle bundle) {
    TimelogsFormFragmentArgs __result = new TimelogsFormFragmentArgs();
    // Lets the Bundle resolve the app's Timelog class when it unmarshals the stored value.
    bundle.setClassLoader(TimelogsFormFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("timelog")) {
      if (Parcelable.class.isAssignableFrom(Timelog.class) || Serializable.class.isAssignableFrom(Timelog.class)) {
        // Unlike mode, a null timelog is accepted and stored as null; only a missing key fails.
        Timelog timelog = (Timelog) bundle.get("timelog");
        __result.arguments.put("timelog", timelog);
      } else {
        throw new UnsupportedOperationException(Timelog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"timelog\" is missing and does not have an android:defaultValue");
    }
    // A mode that is present but null throws, while an absent mode gets "Create".
    if (bundle.containsKey("mode")) {
      String mode;
      mode = bundle.getString("mode");
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mode", mode);
    } else {
      __result.arguments.put("mode", "Create");
    }
    if (bundle.containsKey("date")) {
      long date;
      date = bundle.getLong("date");
      __result.arguments.put("date", date);
    } else {
      // Storing the default means getDate always finds a value after fromBundle.
      __result.arguments.put("date", 0L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static TimelogsFormFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    TimelogsFormFragmentArgs __result = new TimelogsFormFragmentArgs();
    // The handle returns the stored object directly; a null timelog is accepted here as well.
    if (savedStateHandle.contains("timelog")) {
      Timelog timelog;
      timelog = (Timelog) savedStateHandle.get("timelog");
      __result.arguments.put("timelog", timelog);
    } else {
      throw new IllegalArgumentException("Required argument \"timelog\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("mode")) {
      String mode;
      mode = (String) savedStateHandle.get("mode");
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mode", mode);
    } else {
      __result.arguments.put("mode", "Create");
    }
    if (savedStateHandle.contains("date")) {
      long date;
      // The cast to long unboxes the stored Long.
      date = (long) savedStateHandle.get("date");
      __result.arguments.put("date", date);
    } else {
      __result.arguments.put("date", 0L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Timelog getTimelog() {
    return (Timelog) arguments.get("timelog");
  }

  @SuppressWarnings("unchecked")
  public String getMode() {
    // Returns null when the instance came from a Builder that never called setMode.
    return (String) arguments.get("mode");
  }

  @SuppressWarnings("unchecked")
  public long getDate() {
    // Needs a "date" entry, which fromBundle and fromSavedStateHandle always store but a Builder
    // stores only after setDate.
    return (long) arguments.get("date");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("timelog")) {
      Timelog timelog = (Timelog) arguments.get("timelog");
      // A null timelog takes the Parcelable branch too, since null casts and is stored as a null
      // value.
      if (Parcelable.class.isAssignableFrom(Timelog.class) || timelog == null) {
        __result.putParcelable("timelog", Parcelable.class.cast(timelog));
      } else if (Serializable.class.isAssignableFrom(Timelog.class)) {
        __result.putSerializable("timelog", Serializable.class.cast(timelog));
      } else {
        throw new UnsupportedOperationException(Timelog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // These defaults cover Builder instances that lack keys: new Builder(t).build().toBundle()
    // writes mode "Create" and date 0L.
    if (arguments.containsKey("mode")) {
      __result.putString("mode", (String) arguments.get("mode"));
    } else {
      __result.putString("mode", "Create");
    }
    if (arguments.containsKey("date")) {
      __result.putLong("date", (long) arguments.get("date"));
    } else {
      __result.putLong("date", 0L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("timelog")) {
      Timelog timelog = (Timelog) arguments.get("timelog");
      if (Parcelable.class.isAssignableFrom(Timelog.class) || timelog == null) {
        __result.set("timelog", Parcelable.class.cast(timelog));
      } else if (Serializable.class.isAssignableFrom(Timelog.class)) {
        __result.set("timelog", Serializable.class.cast(timelog));
      } else {
        throw new UnsupportedOperationException(Timelog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Uses the same defaults as toBundle, so both targets always receive all three keys.
    if (arguments.containsKey("mode")) {
      __result.set("mode", (String) arguments.get("mode"));
    } else {
      __result.set("mode", "Create");
    }
    if (arguments.containsKey("date")) {
      __result.set("date", (long) arguments.get("date"));
    } else {
      __result.set("date", 0L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TimelogsFormFragmentArgs that = (TimelogsFormFragmentArgs) object;
    if (arguments.containsKey("timelog") != that.arguments.containsKey("timelog")) {
      return false;
    }
    if (getTimelog() != null ? !getTimelog().equals(that.getTimelog()) : that.getTimelog() != null) {
      return false;
    }
    // Key presence is compared before the value, so an instance from fromBundle with the defaulted
    // mode "Create" does not equal a Builder instance without setMode, even though both write the
    // same Bundle.
    if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
      return false;
    }
    if (getMode() != null ? !getMode().equals(that.getMode()) : that.getMode() != null) {
      return false;
    }
    if (arguments.containsKey("date") != that.arguments.containsKey("date")) {
      return false;
    }
    if (getDate() != that.getDate()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTimelog() != null ? getTimelog().hashCode() : 0);
    result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
    // Folds the 64-bit date into 32 bits: for date = 0x100000005, the high word 1 XOR the low word
    // 5 gives 4.
    result = 31 * result + (int) (getDate() ^ (getDate() >>> 32));
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "TimelogsFormFragmentArgs{"
        + "timelog=" + getTimelog()
        + ", mode=" + getMode()
        + ", date=" + getDate()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(TimelogsFormFragmentArgs original) {
      // Copies the original's map, so edits through this Builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(Timelog timelog) {
      // No null check here or in setTimelog, matching the nullable timelog that fromBundle
      // accepts.
      this.arguments.put("timelog", timelog);
    }

    public TimelogsFormFragmentArgs build() {
      TimelogsFormFragmentArgs result = new TimelogsFormFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setTimelog(Timelog timelog) {
      this.arguments.put("timelog", timelog);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setMode(String mode) {
      // Enforces the same non-null mode rule that fromBundle and fromSavedStateHandle apply.
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mode", mode);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setDate(long date) {
      this.arguments.put("date", date);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Timelog getTimelog() {
      return (Timelog) arguments.get("timelog");
    }

    @SuppressWarnings("unchecked")
    public String getMode() {
      return (String) arguments.get("mode");
    }

    @SuppressWarnings("unchecked")
    public long getDate() {
      // Unboxes the stored Long, so it needs setDate or a copied original that held a date.
      return (long) arguments.get("date");
    }
  }
}
