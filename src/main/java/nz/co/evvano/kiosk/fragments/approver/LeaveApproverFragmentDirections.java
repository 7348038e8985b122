/*
 * Creates the two navigation actions that leave the leave-approver screen. Each action is a
 * NavDirections that can carry an ApproverLeaveRequestItem under the key "request". A caller gets
 * an action from a static factory, may call setRequest, and hands it to the navigation component.
 * Navigation reads getActionId for the destination and getArguments for the Bundle. The two action
 * classes have the same code and differ only in the resource id they return, so a change to one
 * normally belongs in both.
 */
package nz.co.evvano.kiosk.fragments.approver;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import nz.co.evvano.kiosk.R;
import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem;

public class LeaveApproverFragmentDirections {
  private LeaveApproverFragmentDirections() {
  }

  public static ActionLeaveApproverFragmentToLeaveRequestEditApproverFragment actionLeaveApproverFragmentToLeaveRequestEditApproverFragment() {
    return new ActionLeaveApproverFragmentToLeaveRequestEditApproverFragment();
  }

  public static ActionToLeaveApproverRequestFragment actionToLeaveApproverRequestFragment() {
    return new ActionToLeaveApproverRequestFragment();
  }

  /**
   * Fields are filled only through setRequest, which returns this so the call can be chained onto
   * the factory method.
   */
  public static class ActionLeaveApproverFragmentToLeaveRequestEditApproverFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLeaveApproverFragmentToLeaveRequestEditApproverFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionLeaveApproverFragmentToLeaveRequestEditApproverFragment setRequest(
        ApproverLeaveRequestItem request) {
      this.arguments.put("request", request);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("request")) {
        ApproverLeaveRequestItem request = (ApproverLeaveRequestItem) arguments.get("request");
        // The type test is on the declared class, not on the object, so every non-null request
        // takes the same branch. A null request always goes through putParcelable, because casting
        // null succeeds for any type.
        if (Parcelable.class.isAssignableFrom(ApproverLeaveRequestItem.class) || request == null) {
          result.putParcelable("request", (Parcelable) Parcelable.class.cast(request));
        } else if (Serializable.class.isAssignableFrom(ApproverLeaveRequestItem.class)) {
          result.putSerializable("request", (Serializable) Serializable.class.cast(request));
        } else {
          // Reached only when the request is non-null and its class is neither Parcelable nor
          // Serializable.
          throw new UnsupportedOperationException(ApproverLeaveRequestItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Without setRequest the bundle still gets a "request" key holding null, so the receiving
        // side always finds the key present.
        result.putSerializable("request", null);
      }
      return result;
    }

    @Override
    public int getActionId() {
      // The navigation action id from the generated R class; equals and hashCode include it, so
      // two actions of different classes never compare equal.
      return R.id.action_leaveApproverFragment_to_leaveRequestEditApproverFragment;
    }

    @SuppressWarnings("unchecked")
    public ApproverLeaveRequestItem getRequest() {
      return (ApproverLeaveRequestItem) arguments.get("request");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionLeaveApproverFragmentToLeaveRequestEditApproverFragment that = (ActionLeaveApproverFragmentToLeaveRequestEditApproverFragment) object;
      // A missing key and a key explicitly set to null count as different, even though getRequest
      // returns null in both cases.
      if (arguments.containsKey("request") != that.arguments.containsKey("request")) {
        return false;
      }
      if (getRequest() != null ? !getRequest().equals(that.getRequest()) : that.getRequest() != null) {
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
      result = 31 * result + (getRequest() != null ? getRequest().hashCode() : 0);
      // Example: with a null request and action id A, the hash is 31 * (31 * 1 + 0) + A = 961 + A.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLeaveApproverFragmentToLeaveRequestEditApproverFragment(actionId=" + getActionId() + "){"
          + "request=" + getRequest()
          + "}";
    }
  }

  /**
   * Matches the action above step for step; only getActionId returns a different destination id.
   */
  public static class ActionToLeaveApproverRequestFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToLeaveApproverRequestFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionToLeaveApproverRequestFragment setRequest(
        ApproverLeaveRequestItem request) {
      this.arguments.put("request", request);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("request")) {
        ApproverLeaveRequestItem request = (ApproverLeaveRequestItem) arguments.get("request");
        // As above, a null request or a Parcelable item class stores the value with putParcelable;
        // otherwise the code falls back to Serializable or throws.
        if (Parcelable.class.isAssignableFrom(ApproverLeaveRequestItem.class) || request == null) {
          result.putParcelable("request", (Parcelable) Parcelable.class.cast(request));
        } else if (Serializable.class.isAssignableFrom(ApproverLeaveRequestItem.class)) {
          result.putSerializable("request", (Serializable) Serializable.class.cast(request));
        } else {
          throw new UnsupportedOperationException(ApproverLeaveRequestItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset request is still written as a null "request" entry.
        result.putSerializable("request", null);
      }
      return result;
    }

    @Override
    public int getActionId() {
      // This id is the only value that separates this action from the edit action in equals and
      // hashCode.
      return R.id.action_to_leaveApproverRequestFragment;
    }

    @SuppressWarnings("unchecked")
    public ApproverLeaveRequestItem getRequest() {
      return (ApproverLeaveRequestItem) arguments.get("request");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToLeaveApproverRequestFragment that = (ActionToLeaveApproverRequestFragment) object;
      if (arguments.containsKey("request") != that.arguments.containsKey("request")) {
        return false;
      }
      if (getRequest() != null ? !getRequest().equals(that.getRequest()) : that.getRequest() != null) {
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
      result = 31 * result + (getRequest() != null ? getRequest().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToLeaveApproverRequestFragment(actionId=" + getActionId() + "){"
          + "request=" + getRequest()
          + "}";
    }
  }
}
