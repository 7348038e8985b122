/*
 * Holds the single boolean navigation argument editMode and converts it between Bundle,
 * SavedStateHandle and this object. fromBundle and fromSavedStateHandle put a value in every case,
 * false when the key is missing, while Builder copies only what was set on it. toBundle and
 * toSavedStateHandle also write false when the key is absent, so the argument stays defined across
 * a round trip.
 */
package nz.co.evvano.kiosk.fragments;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

public class LeaveTypeFragmentArgs  {
    @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();

    private LeaveTypeFragmentArgs() {
    }

    /**
     * Copies the entries, so later changes to the Builder's map do not reach this object.
     */
    private LeaveTypeFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unused")
    public static LeaveTypeFragmentArgs fromBundle(Bundle bundle) {
        LeaveTypeFragmentArgs __result = new LeaveTypeFragmentArgs();
        // The class loader is set before any read so that unparcelling the bundle uses this app's
        // classes.
        bundle.setClassLoader(LeaveTypeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("editMode")) {
            boolean editMode;
            editMode = bundle.getBoolean("editMode");
            __result.arguments.put("editMode", editMode);
        } else {
            __result.arguments.put("editMode", false);
        }
        return __result;
    }

    @SuppressWarnings("unused")
    public static LeaveTypeFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        LeaveTypeFragmentArgs __result = new LeaveTypeFragmentArgs();
        if (savedStateHandle.contains("editMode")) {
            boolean editMode;
            // The stored value is unboxed into a primitive here, so a key that is present but
            // holds null would throw NullPointerException.
            editMode = savedStateHandle.get("editMode");
            __result.arguments.put("editMode", editMode);
        } else {
            __result.arguments.put("editMode", false);
        }
        return __result;
    }

    @SuppressWarnings("unused")
    public boolean getEditMode() {
        return (boolean) arguments.get("editMode");
    }

    @SuppressWarnings("unused")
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

    @SuppressWarnings("unused")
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
    @SuppressWarnings("EqualsReplaceableByObjectsCall")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LeaveTypeFragmentArgs that = (LeaveTypeFragmentArgs) object;
        // Presence is compared first, then the value: an instance read from an empty Bundle and
        // one built with setEditMode(false) both hold the key with false and so compare equal.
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
        // The hash starts at 1: editMode true gives 31*1+1 = 32, false gives 31.
        result = 31 * result + (getEditMode() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LeaveTypeFragmentArgs{"
                + "editMode=" + getEditMode()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of the original's map, so edits through this Builder leave the
         * original unchanged.
         */
        public Builder(LeaveTypeFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unused")
        public Builder() {
        }

        @SuppressWarnings("unused")
        public LeaveTypeFragmentArgs build() {
            LeaveTypeFragmentArgs result = new LeaveTypeFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings({"unused","WeakerAccess"})
        public Builder setEditMode(boolean editMode) {
            this.arguments.put("editMode", editMode);
            return this;
        }

        @SuppressWarnings({"unused","GetterOnBuilder"})
        public boolean getEditMode() {
            return (boolean) arguments.get("editMode");
        }
    }
}
