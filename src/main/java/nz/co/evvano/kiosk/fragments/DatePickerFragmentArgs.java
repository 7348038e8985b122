/*
 * Converts the date picker's single editMode argument between a Bundle or SavedStateHandle and
 * typed access. fromBundle and fromSavedStateHandle each store false when the key is missing, so
 * instances made by them always hold a value, and toBundle and toSavedStateHandle write the same
 * false default. Builder either starts empty or copies an existing instance's map, and build gives
 * a new instance its own copy of the builder's map.
 */
package nz.co.evvano.kiosk.fragments;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

public class DatePickerFragmentArgs {
  private final HashMap arguments = new HashMap();

  private DatePickerFragmentArgs() {
  }

  private DatePickerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public static DatePickerFragmentArgs fromBundle(Bundle bundle) {
    DatePickerFragmentArgs __result = new DatePickerFragmentArgs();
    // The bundle's class loader is set before any value is read, as Bundle requires for
    // unmarshalling the app's own classes.
    bundle.setClassLoader(DatePickerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("editMode")) {
      boolean editMode = bundle.getBoolean("editMode");
      __result.arguments.put("editMode", editMode);
    } else {
      __result.arguments.put("editMode", false);
    }
    return __result;
  }

  public static DatePickerFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    DatePickerFragmentArgs __result = new DatePickerFragmentArgs();
    if (savedStateHandle.contains("editMode")) {
      // The stored value is unboxed into a boolean here; the key was checked first, so a missing
      // key falls through to the false branch.
      boolean editMode = savedStateHandle.get("editMode");
      __result.arguments.put("editMode", editMode);
    } else {
      __result.arguments.put("editMode", false);
    }
    return __result;
  }

  public boolean getEditMode() {
    return (boolean) arguments.get("editMode");
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("editMode")) {
      boolean editMode = (boolean) arguments.get("editMode");
      __result.putBoolean("editMode", editMode);
    } else {
      __result.putBoolean("editMode", false);
    }
    return __result;
  }

  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("editMode")) {
      boolean editMode = (boolean) arguments.get("editMode");
      __result.set("editMode", editMode);
    } else {
      __result.set("editMode", false);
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
    DatePickerFragmentArgs that = (DatePickerFragmentArgs) object;
    // Having editMode set on one side and absent on the other counts as different, before the
    // values themselves are compared.
    if (arguments.containsKey("editMode") != that.arguments.containsKey("editMode")) {
      return false;
    }
    if (getEditMode() != that.getEditMode()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A hash of 32 when editMode is true and 31 when it is false, so the two states always hash
    // differently.
    result = 31 * result + ((getEditMode()) ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DatePickerFragmentArgs{"
        + "editMode=" + getEditMode()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's arguments, so the builder can change them without affecting the
     * original.
     */
    public Builder(DatePickerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    public DatePickerFragmentArgs build() {
      // The constructor copies the map with putAll, so setters called on the builder afterwards do
      // not change an instance that was already built.
      DatePickerFragmentArgs result = new DatePickerFragmentArgs(arguments);
      return result;
    }

    public Builder setEditMode(boolean editMode) {
      this.arguments.put("editMode", editMode);
      return this;
    }

    public boolean getEditMode() {
      return (boolean) arguments.get("editMode");
    }
  }
}
