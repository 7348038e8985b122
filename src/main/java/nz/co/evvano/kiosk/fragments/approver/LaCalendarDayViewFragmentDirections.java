/*
 * Builds the single navigation request that leaves the day calendar view for a leave request
 * screen, with an optional ApproverLeaveRequestItem. The item is kept in a private map, and
 * getArguments writes it to a new Bundle, putting an explicit null under "request" when no item
 * was set.
 */
package nz.co.evvano.kiosk.fragments.approver;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import nz.co.evvano.kiosk.R;
import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem;

@SuppressWarnings("unchecked")
public class LaCalendarDayViewFragmentDirections {
  private LaCalendarDayViewFragmentDirections() {
  }

  /**
   * The factory takes no arguments, and the request is attached afterwards through setRequest.
   */
  @NonNull
  public static ActionLeaveApproverCalendarFragmentToLeaveRequestApproverFragment actionLeaveApproverCalendarFragmentToLeaveRequestApproverFragment(
      ) {
    return new ActionLeaveApproverCalendarFragmentToLeaveRequestApproverFragment();
  }

  public static class ActionLeaveApproverCalendarFragmentToLeaveRequestApproverFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLeaveApproverCalendarFragmentToLeaveRequestApproverFragment() {
    }

    @NonNull
    public ActionLeaveApproverCalendarFragmentToLeaveRequestApproverFragment setRequest(
        ApproverLeaveRequestItem request) {
      this.arguments.put("request", request);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("request")) {
        ApproverLeaveRequestItem request = (ApproverLeaveRequestItem) arguments.get("request");
        // Parcelable is preferred when ApproverLeaveRequestItem implements it, and null values
        // also take this path. Otherwise Serializable is used, and if neither applies an
        // UnsupportedOperationException is thrown.
        if (Parcelable.class.isAssignableFrom(ApproverLeaveRequestItem.class) || request == null) {
          __outArguments.putParcelable("request", (Parcelable) Parcelable.class.cast(request));
        } else if (Serializable.class.isAssignableFrom(ApproverLeaveRequestItem.class)) {
          __outArguments.putSerializable("request", (Serializable) Serializable.class.cast(request));
        } else {
          throw new UnsupportedOperationException(ApproverLeaveRequestItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An absent request becomes a null entry, so the destination always finds the key.
        __outArguments.putSerializable("request", null);
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_leaveApproverCalendarFragment_to_leaveRequestApproverFragment;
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
      ActionLeaveApproverCalendarFragmentToLeaveRequestApproverFragment that = (ActionLeaveApproverCalendarFragmentToLeaveRequestApproverFragment) object;
      // A direction given setRequest(null) is not equal to one with no request set, because key
      // presence is compared before the values.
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
      // The request hash, or 0 if it is null, is folded with the action id using the 31
      // multiplier.
      result = 31 * result + (getRequest() != null ? getRequest().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLeaveApproverCalendarFragmentToLeaveRequestApproverFragment(actionId=" + getActionId() + "){"
          + "request=" + getRequest()
          + "}";
    }
  }
}
