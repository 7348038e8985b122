/*
 * Carries the single optional projectedLeaveParcel argument of the projected leave detail screen
 * between a Bundle or SavedStateHandle and typed code. Values live in a raw HashMap under the key
 * "projectedLeaveParcel". fromBundle and fromSavedStateHandle always put that key, with null when
 * the source lacks it, and toBundle and toSavedStateHandle write it back. Builder either copies an
 * existing instance's map or starts empty, and build copies the map again. Because of that copy,
 * later setter calls on a Builder do not change objects it has already built.
 */
package nz.co.evvano.kiosk.fragments.approver;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import java.io.Serializable;
import java.util.HashMap;

import nz.co.evvano.kiosk.models.data.LaProjectedLeaveParcel;

public class LaProjectedLeaveDetailFragmentArgs {
  /**
   * The map is raw-typed and every getter casts on read, which is why the methods suppress
   * unchecked warnings.
   */
  private final HashMap arguments = new HashMap();

  private LaProjectedLeaveDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LaProjectedLeaveDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static LaProjectedLeaveDetailFragmentArgs fromBundle(Bundle bundle) {
    LaProjectedLeaveDetailFragmentArgs __result = new LaProjectedLeaveDetailFragmentArgs();
    // The bundle needs the app's class loader to unmarshal the stored value as
    // LaProjectedLeaveParcel when bundle.get runs.
    bundle.setClassLoader(LaProjectedLeaveDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("projectedLeaveParcel")) {
      // This tests the declared class, not the value. A class that implemented neither interface
      // would make every call with the key present throw.
      if (Parcelable.class.isAssignableFrom(LaProjectedLeaveParcel.class) || Serializable.class.isAssignableFrom(LaProjectedLeaveParcel.class)) {
        // A null stored under the key passes the cast and is kept as null.
        LaProjectedLeaveParcel projectedLeaveParcel = (LaProjectedLeaveParcel) bundle.get("projectedLeaveParcel");
        __result.arguments.put("projectedLeaveParcel", projectedLeaveParcel);
      } else {
        throw new UnsupportedOperationException(LaProjectedLeaveParcel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key still creates an entry, so equals treats the key as present.
      __result.arguments.put("projectedLeaveParcel", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static LaProjectedLeaveDetailFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    LaProjectedLeaveDetailFragmentArgs __result = new LaProjectedLeaveDetailFragmentArgs();
    if (savedStateHandle.contains("projectedLeaveParcel")) {
      // There is no interface check here, so only the cast guards the type and a value of another
      // type throws ClassCastException.
      LaProjectedLeaveParcel projectedLeaveParcel = (LaProjectedLeaveParcel) savedStateHandle.get("projectedLeaveParcel");
      __result.arguments.put("projectedLeaveParcel", projectedLeaveParcel);
    } else {
      __result.arguments.put("projectedLeaveParcel", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public LaProjectedLeaveParcel getProjectedLeaveParcel() {
    // Returns null both when the key maps to null and when the key is absent, for example on a
    // Builder with no setter call.
    return (LaProjectedLeaveParcel) arguments.get("projectedLeaveParcel");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("projectedLeaveParcel")) {
      LaProjectedLeaveParcel projectedLeaveParcel = (LaProjectedLeaveParcel) arguments.get("projectedLeaveParcel");
      // A null value also takes this branch. Parcelable.class.cast(null) returns null, so the
      // bundle gets the key with a null value.
      if (Parcelable.class.isAssignableFrom(LaProjectedLeaveParcel.class) || projectedLeaveParcel == null) {
        __result.putParcelable("projectedLeaveParcel", Parcelable.class.cast(projectedLeaveParcel));
      } else if (Serializable.class.isAssignableFrom(LaProjectedLeaveParcel.class)) {
        __result.putSerializable("projectedLeaveParcel", Serializable.class.cast(projectedLeaveParcel));
      } else {
        throw new UnsupportedOperationException(LaProjectedLeaveParcel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Reached only for Builder-made instances that never set the parcel. The key is still
      // written with null, so readers see it as present.
      __result.putSerializable("projectedLeaveParcel", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Follows the same branch order as toBundle, but stores the value through
    // SavedStateHandle.set.
    if (arguments.containsKey("projectedLeaveParcel")) {
      LaProjectedLeaveParcel projectedLeaveParcel = (LaProjectedLeaveParcel) arguments.get("projectedLeaveParcel");
      if (Parcelable.class.isAssignableFrom(LaProjectedLeaveParcel.class) || projectedLeaveParcel == null) {
        __result.set("projectedLeaveParcel", Parcelable.class.cast(projectedLeaveParcel));
      } else if (Serializable.class.isAssignableFrom(LaProjectedLeaveParcel.class)) {
        __result.set("projectedLeaveParcel", Serializable.class.cast(projectedLeaveParcel));
      } else {
        throw new UnsupportedOperationException(LaProjectedLeaveParcel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("projectedLeaveParcel", null);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LaProjectedLeaveDetailFragmentArgs that = (LaProjectedLeaveDetailFragmentArgs) object;
    // Key presence counts. A Builder-made instance without the key is unequal to one read from an
    // empty bundle, even though both return a null parcel.
    if (arguments.containsKey("projectedLeaveParcel") != that.arguments.containsKey("projectedLeaveParcel")) {
      return false;
    }
    // Null-safe comparison: two null parcels are equal, and a null parcel never equals a non-null
    // one.
    if (getProjectedLeaveParcel() != null ? !getProjectedLeaveParcel().equals(that.getProjectedLeaveParcel()) : that.getProjectedLeaveParcel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null parcel gives 31 * 1 + 0 = 31. Key presence is not hashed, so instances that differ
    // only by key presence share a hash, which the equals contract allows.
    result = 31 * result + (getProjectedLeaveParcel() != null ? getProjectedLeaveParcel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LaProjectedLeaveDetailFragmentArgs{" +
        "projectedLeaveParcel=" + getProjectedLeaveParcel() +
        "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(LaProjectedLeaveDetailFragmentArgs original) {
      // Copies the original's map, including whether the key is present.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    public LaProjectedLeaveDetailFragmentArgs build() {
      // The constructor copies the map, so changing this Builder after build leaves the result
      // untouched.
      LaProjectedLeaveDetailFragmentArgs result = new LaProjectedLeaveDetailFragmentArgs(arguments);
      return result;
    }

    public Builder setProjectedLeaveParcel(LaProjectedLeaveParcel projectedLeaveParcel) {
      // Putting null still records the key as present.
      this.arguments.put("projectedLeaveParcel", projectedLeaveParcel);
      return this;
    }

    public LaProjectedLeaveParcel getProjectedLeaveParcel() {
      return (LaProjectedLeaveParcel) arguments.get("projectedLeaveParcel");
    }
  }
}
