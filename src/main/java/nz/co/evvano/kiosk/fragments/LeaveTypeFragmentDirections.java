/*
 * Describes the navigation action from the leave-type screen to the date picker, carrying one
 * optional boolean editMode. The static factory returns a new action with no arguments set.
 * setEditMode stores the value and returns the same object for chaining, and getArguments turns
 * the map into a Bundle. getActionId gives the fixed action resource id that navigation pairs with
 * that Bundle.
 */
package nz.co.evvano.kiosk.fragments;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;

import nz.co.evvano.kiosk.R;

public class LeaveTypeFragmentDirections {
    @SuppressWarnings("unused")
    private LeaveTypeFragmentDirections() {
    }

    @SuppressWarnings("unused")
    public static ActionLeaveTypeFragmentToDatePickerFragment actionLeaveTypeFragmentToDatePickerFragment(
            ) {
        return new ActionLeaveTypeFragmentToDatePickerFragment();
    }

    public static class ActionLeaveTypeFragmentToDatePickerFragment implements NavDirections {
        /**
         * Holds only what setEditMode put; an absent key means the argument was never set.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from actionLeaveTypeFragmentToDatePickerFragment.
         */
        private ActionLeaveTypeFragmentToDatePickerFragment() {
        }

        @SuppressWarnings("unused")
        public ActionLeaveTypeFragmentToDatePickerFragment setEditMode(boolean editMode) {
            this.arguments.put("editMode", editMode);
            return this;
        }

        @Override
        @SuppressWarnings({"unchecked","ConstantConditions"})
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("editMode")) {
                boolean editMode = (boolean) arguments.get("editMode");
                __result.putBoolean("editMode", editMode);
            } else {
                __result.putBoolean("editMode", false);
            }
            return __result;
        }

        @Override
        @SuppressWarnings("unused")
        public int getActionId() {
            return R.id.action_leaveTypeFragment_to_datePickerFragment;
        }

        @SuppressWarnings("unused")
        public boolean getEditMode() {
            // Like getArguments(), this gives false when editMode was never set;
            // equals, hashCode and toString call it too.
            return arguments.containsKey("editMode") && (boolean) arguments.get("editMode");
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
            ActionLeaveTypeFragmentToDatePickerFragment that = (ActionLeaveTypeFragmentToDatePickerFragment) object;
            // Presence counts as well as value: an action given setEditMode(false) is not equal to
            // one never set, even though both produce the same Bundle.
            if (arguments.containsKey("editMode") != that.arguments.containsKey("editMode")) {
                return false;
            }
            if (getEditMode() != that.getEditMode()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getEditMode() ? 1 : 0);
            // With editMode true the first step gives 31*1+1 = 32, and the result is 31*32 plus
            // the action id.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionLeaveTypeFragmentToDatePickerFragment(actionId=" + getActionId() + "){"
                    + "editMode=" + getEditMode()
                    + "}";
        }
    }
}
