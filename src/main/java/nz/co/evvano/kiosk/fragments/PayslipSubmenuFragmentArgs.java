/*
 * Holds the single navigation argument, subViewId, for the payslip submenu and converts it to and
 * from a Bundle and a SavedStateHandle. Values sit in an untyped HashMap. Both fromBundle and
 * fromSavedStateHandle store 0 when the key is absent, so instances made by them always carry the
 * key. Builder copies an existing instance or starts empty, and getSubViewId needs the key to be
 * present.
 */
package nz.co.evvano.kiosk.fragments;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

public class PayslipSubmenuFragmentArgs {
  /**
   * Keys are argument names and values are boxed Integers.
   */
  private final HashMap arguments = new HashMap();

  private PayslipSubmenuFragmentArgs() {
  }

  private PayslipSubmenuFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder's map do not reach the built instance.
    arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PayslipSubmenuFragmentArgs fromBundle(Bundle bundle) {
    PayslipSubmenuFragmentArgs __result = new PayslipSubmenuFragmentArgs();
    // Sets the class loader on the Bundle before any lookup is made.
    bundle.setClassLoader(PayslipSubmenuFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("subViewId")) {
      int subViewId;
      subViewId = bundle.getInt("subViewId");
      __result.arguments.put("subViewId", subViewId);
    } else {
      // 0 is the default that onCreateView treats as "no tab preselected".
      __result.arguments.put("subViewId", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static PayslipSubmenuFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    PayslipSubmenuFragmentArgs __result = new PayslipSubmenuFragmentArgs();
    if (savedStateHandle.contains("subViewId")) {
      int subViewId;
      // The stored value is cast to Integer, so it must have been saved as one.
      subViewId = (Integer) savedStateHandle.get("subViewId");
      __result.arguments.put("subViewId", subViewId);
    } else {
      __result.arguments.put("subViewId", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getSubViewId() {
    // Unboxes the stored Integer, which needs the key to be present.
    return (int) arguments.get("subViewId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branch means the Bundle always carries subViewId, with 0 when it is unset.
    if (arguments.containsKey("subViewId")) {
      int subViewId = (int) arguments.get("subViewId");
      __result.putInt("subViewId", subViewId);
    } else {
      __result.putInt("subViewId", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("subViewId")) {
      int subViewId = (int) arguments.get("subViewId");
      __result.set("subViewId", subViewId);
    } else {
      __result.set("subViewId", 0);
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
    PayslipSubmenuFragmentArgs that = (PayslipSubmenuFragmentArgs) object;
    // Compares whether the key is present before comparing the values.
    if (arguments.containsKey("subViewId") != that.arguments.containsKey("subViewId")) {
      return false;
    }
    if (getSubViewId() != that.getSubViewId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, subViewId 5 gives 31 * 1 + 5 = 36.
    result = 31 * result + getSubViewId();
    return result;
  }

  @Override
  public String toString() {
    return "PayslipSubmenuFragmentArgs{"
        + "subViewId=" + getSubViewId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(PayslipSubmenuFragmentArgs original) {
      // Starts from a copy of the original's arguments, so setters here leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    public PayslipSubmenuFragmentArgs build() {
      // The private constructor copies this map, so reusing the Builder does not change instances
      // it has already built.
      PayslipSubmenuFragmentArgs result = new PayslipSubmenuFragmentArgs(arguments);
      return result;
    }

    public Builder setSubViewId(int subViewId) {
      this.arguments.put("subViewId", subViewId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getSubViewId() {
      return (int) arguments.get("subViewId");
    }
  }
}
