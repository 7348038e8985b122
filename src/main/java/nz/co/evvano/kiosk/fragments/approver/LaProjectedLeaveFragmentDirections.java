/*
 * Builds the navigation action that opens the projected leave detail screen with an optional
 * LaProjectedLeaveParcel. The static factory returns a new action with an empty argument map.
 * setProjectedLeaveParcel fills the map, and getArguments turns it into a Bundle under
 * "projectedLeaveParcel", the same key that LaProjectedLeaveDetailFragmentArgs.fromBundle reads.
 * equals and hashCode cover key presence, the parcel and the action id.
 */
package nz.co.evvano.kiosk.fragments.approver;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import nz.co.evvano.kiosk.R;
import nz.co.evvano.kiosk.models.data.LaProjectedLeaveParcel;

public class LaProjectedLeaveFragmentDirections {
  private LaProjectedLeaveFragmentDirections() {
  }

  /**
   * Each call returns a new, independent action with no parcel key set.
   */
  public static ActionToLaProjectedLeaveDetailFragment actionToLaProjectedLeaveDetailFragment() {
    return new ActionToLaProjectedLeaveDetailFragment();
  }

  public static class ActionToLaProjectedLeaveDetailFragment implements NavDirections {
    /**
     * The raw-typed map holds at most the one "projectedLeaveParcel" entry.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToLaProjectedLeaveDetailFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionToLaProjectedLeaveDetailFragment setProjectedLeaveParcel(
        LaProjectedLeaveParcel projectedLeaveParcel) {
      // Returns this so calls can be chained. A null parcel still marks the key as present.
      this.arguments.put("projectedLeaveParcel", projectedLeaveParcel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The Bundle always contains the key. When no parcel was set, the value is written with
      // putSerializable as null.
      if (arguments.containsKey("projectedLeaveParcel")) {
        LaProjectedLeaveParcel projectedLeaveParcel = (LaProjectedLeaveParcel) arguments.get("projectedLeaveParcel");
        // Parcelable is checked on the class, and a null value also takes this branch, writing a
        // null Parcelable.
        if (Parcelable.class.isAssignableFrom(LaProjectedLeaveParcel.class) || projectedLeaveParcel == null) {
          __result.putParcelable("projectedLeaveParcel", Parcelable.class.cast(projectedLeaveParcel));
        } else if (Serializable.class.isAssignableFrom(LaProjectedLeaveParcel.class)) {
          __result.putSerializable("projectedLeaveParcel", Serializable.class.cast(projectedLeaveParcel));
        } else {
          throw new UnsupportedOperationException(LaProjectedLeaveParcel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("projectedLeaveParcel", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigation graph resolves this action id to the detail destination.
      return R.id.action_to_laProjectedLeaveDetailFragment;
    }

    @SuppressWarnings("unchecked")
    public LaProjectedLeaveParcel getProjectedLeaveParcel() {
      return (LaProjectedLeaveParcel) arguments.get("projectedLeaveParcel");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToLaProjectedLeaveDetailFragment that = (ActionToLaProjectedLeaveDetailFragment) object;
      // An action whose parcel was set to null is unequal to one that never set it, even though
      // both getters return null.
      if (arguments.containsKey("projectedLeaveParcel") != that.arguments.containsKey("projectedLeaveParcel")) {
        return false;
      }
      // Null-safe parcel comparison.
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
      // With a null parcel this gives 31 * (31 * 1 + 0) + actionId, that is 961 + actionId.
      result = 31 * result + (getProjectedLeaveParcel() != null ? getProjectedLeaveParcel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToLaProjectedLeaveDetailFragment(actionId=" + getActionId() + "){"
          + "projectedLeaveParcel=" + getProjectedLeaveParcel()
          + "}";
    }
  }
}
