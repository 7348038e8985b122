/*
 * Carries one required, non-null Timelog between screens under the key "timelog". fromBundle and
 * fromSavedStateHandle read it back and reject a missing or null value, while toBundle and
 * toSavedStateHandle write it out again. The Builder fills the same kind of map for callers that
 * create arguments directly. Every path goes through the private arguments map, so getTimelog
 * returns whatever one of these entry points stored.
 */
package nz.co.evvano.kiosk.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import java.io.Serializable;
import java.util.HashMap;

import nz.co.evvano.kiosk.models.data.Timelog;

public class TimelogsDetailFragmentArgs {
  /**
   * Raw map keyed by argument name; the casts in each getter depend on "timelog" holding only a
   * Timelog.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private TimelogsDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TimelogsDetailFragmentArgs(HashMap argumentsMap) {
    // Copies the given map, so a Builder that is changed after build() does not change the built
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static TimelogsDetailFragmentArgs fromBundle(Bundle bundle) {
    TimelogsDetailFragmentArgs __result = new TimelogsDetailFragmentArgs();
    // Setting this class loader lets the Bundle resolve the app's Timelog class when it unmarshals
    // the stored value.
    bundle.setClassLoader(TimelogsDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("timelog")) {
      // The check runs against Timelog's declared type, so whether it throws
      // UnsupportedOperationException depends only on which interfaces Timelog implements, not on
      // the bundle's content.
      if (Parcelable.class.isAssignableFrom(Timelog.class) || Serializable.class.isAssignableFrom(Timelog.class)) {
        Timelog timelog = (Timelog) bundle.get("timelog");
        if (timelog == null) {
          throw new IllegalArgumentException("Argument \"timelog\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("timelog", timelog);
      } else {
        throw new UnsupportedOperationException(Timelog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key and a null value both fail with IllegalArgumentException, since this
      // argument has no default.
      throw new IllegalArgumentException("Required argument \"timelog\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static TimelogsDetailFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    TimelogsDetailFragmentArgs __result = new TimelogsDetailFragmentArgs();
    // The handle returns the stored object directly, so no class loader or Parcelable/Serializable
    // check is needed here.
    if (savedStateHandle.contains("timelog")) {
      Timelog timelog = (Timelog) savedStateHandle.get("timelog");
      if (timelog == null) {
        throw new IllegalArgumentException("Argument \"timelog\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("timelog", timelog);
    } else {
      throw new IllegalArgumentException("Required argument \"timelog\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Timelog getTimelog() {
    return (Timelog) arguments.get("timelog");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is written only if the map holds it, which it does for every instance from
    // fromBundle, fromSavedStateHandle or the Builder.
    if (arguments.containsKey("timelog")) {
      Timelog timelog = (Timelog) arguments.get("timelog");
      // Parcelable is tried first; a null timelog would also take this branch, since casting null
      // succeeds and Bundle stores a null value.
      if (Parcelable.class.isAssignableFrom(Timelog.class) || timelog == null) {
        __result.putParcelable("timelog", Parcelable.class.cast(timelog));
      } else if (Serializable.class.isAssignableFrom(Timelog.class)) {
        __result.putSerializable("timelog", Serializable.class.cast(timelog));
      } else {
        throw new UnsupportedOperationException(Timelog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    TimelogsDetailFragmentArgs that = (TimelogsDetailFragmentArgs) object;
    // Presence of the key is compared before the value, so an instance without "timelog" never
    // equals one that holds it.
    if (arguments.containsKey("timelog") != that.arguments.containsKey("timelog")) {
      return false;
    }
    if (getTimelog() != null ? !getTimelog().equals(that.getTimelog()) : that.getTimelog() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Example: a timelog whose hashCode is 7 gives 31 * 1 + 7 = 38; a null timelog gives 31.
    result = 31 * result + (getTimelog() != null ? getTimelog().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "TimelogsDetailFragmentArgs{"
        + "timelog=" + getTimelog()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(TimelogsDetailFragmentArgs original) {
      // Copies the original's map, so edits through this Builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(Timelog timelog) {
      // This constructor and setTimelog enforce the same non-null rule as the readers, so build()
      // never yields an instance with a null timelog.
      if (timelog == null) {
        throw new IllegalArgumentException("Argument \"timelog\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("timelog", timelog);
    }

    public TimelogsDetailFragmentArgs build() {
      TimelogsDetailFragmentArgs result = new TimelogsDetailFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setTimelog(Timelog timelog) {
      if (timelog == null) {
        throw new IllegalArgumentException("Argument \"timelog\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("timelog", timelog);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Timelog getTimelog() {
      return (Timelog) arguments.get("timelog");
    }
  }
}
