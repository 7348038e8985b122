/*
 * Describes the navigation action to ProjectedLeaveDetailFragment. The static factory returns an
 * action with no arguments, and setProjectedLeaveParcel fills its one optional argument. The
 * navigation framework reads getActionId and getArguments from the NavDirections interface to
 * perform the move. The Bundle from getArguments uses the "projectedLeaveParcel" key that
 * ProjectedLeaveDetailFragmentArgs.fromBundle reads on the receiving side.
 */
package nz.co.evvano.kiosk.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import nz.co.evvano.kiosk.R;
import nz.co.evvano.kiosk.models.data.ProjectedLeaveParcel;

public class ProjectedLeaveFragmentDirections {
    private ProjectedLeaveFragmentDirections() {
    }

    @NonNull
    public static ActionToProjectedLeaveDetailFragment actionToProjectedLeaveDetailFragment() {
        return new ActionToProjectedLeaveDetailFragment();
    }

    public static class ActionToProjectedLeaveDetailFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToProjectedLeaveDetailFragment() {
        }

        @SuppressWarnings("unchecked")
        public ActionToProjectedLeaveDetailFragment setProjectedLeaveParcel(@Nullable ProjectedLeaveParcel projectedLeaveParcel) {
            this.arguments.put("projectedLeaveParcel", projectedLeaveParcel);
            return this;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // An unset key and an explicit null both produce a bundle holding the key with a null
            // value, so the detail fragment receives a null parcel either way.
            if (arguments.containsKey("projectedLeaveParcel")) {
                ProjectedLeaveParcel projectedLeaveParcel = (ProjectedLeaveParcel) arguments.get("projectedLeaveParcel");
                // A null value always takes the putParcelable path, whatever the class test gives.
                if (Parcelable.class.isAssignableFrom(ProjectedLeaveParcel.class) || projectedLeaveParcel == null) {
                    __result.putParcelable("projectedLeaveParcel", (Parcelable) Parcelable.class.cast(projectedLeaveParcel));
                } else if (Serializable.class.isAssignableFrom(ProjectedLeaveParcel.class)) {
                    __result.putSerializable("projectedLeaveParcel", (Serializable) Serializable.class.cast(projectedLeaveParcel));
                } else {
                    throw new UnsupportedOperationException(ProjectedLeaveParcel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putSerializable("projectedLeaveParcel", null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of the navigation action to the detail fragment; it is the same for
            // every instance.
            return R.id.action_to_projectedLeaveDetailFragment;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public ProjectedLeaveParcel getProjectedLeaveParcel() {
            return (ProjectedLeaveParcel) arguments.get("projectedLeaveParcel");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToProjectedLeaveDetailFragment that = (ActionToProjectedLeaveDetailFragment) object;
            // An action whose key was set to null differs here from one never set, even though
            // both return null from the getter and both produce the same bundle.
            if (arguments.containsKey("projectedLeaveParcel") != that.arguments.containsKey("projectedLeaveParcel")) {
                return false;
            }
            if (getProjectedLeaveParcel() != null ? !getProjectedLeaveParcel().equals(that.getProjectedLeaveParcel()) : that.getProjectedLeaveParcel() != null) {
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
            result = 31 * result + (getProjectedLeaveParcel() != null ? getProjectedLeaveParcel().hashCode() : 0);
            // Mixes the fixed action id in after the parcel's hash, so a null parcel gives
            // (31*1+0)*31 plus the id.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionToProjectedLeaveDetailFragment(actionId=" + getActionId() + "){"
                    + "projectedLeaveParcel=" + getProjectedLeaveParcel()
                    + "}";
        }
    }
}
