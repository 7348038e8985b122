/*
 * Builds the navigation requests that leave the approver dashboard. Two routes carry one optional
 * argument each (a leave request item or a filter string), and the third carries only its action
 * id. Each argument-carrying direction keeps its value in a private map and writes it to a new
 * Bundle in getArguments. When no setter was called, an explicit null is written under the key, so
 * the destination always finds the key.
 */
package nz.co.evvano.kiosk.fragments.approver;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import nz.co.evvano.kiosk.R;
import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem;

@SuppressWarnings("unchecked")
public class DashboardApproverFragmentDirections {
  /**
   * The private constructor means the class is used only through its static factories.
   */
  private DashboardApproverFragmentDirections() {
  }

  @NonNull
  public static ActionDashboardApproverFragmentToLeaveApproverCreateRequestFragment actionDashboardApproverFragmentToLeaveApproverCreateRequestFragment(
      ) {
    // This starts with an empty map, and the request is added only through setRequest.
    return new ActionDashboardApproverFragmentToLeaveApproverCreateRequestFragment();
  }

  @NonNull
  public static ActionDashboardApproverFragmentToLeaveApproverFragment actionDashboardApproverFragmentToLeaveApproverFragment(
      ) {
    return new ActionDashboardApproverFragmentToLeaveApproverFragment();
  }

  @NonNull
  public static NavDirections actionDashboardApproverFragmentToLaCalendarMonthViewFragment() {
    // This action takes no arguments, so only the action id is sent.
    return new ActionOnlyNavDirections(R.id.action_dashboardApproverFragment_to_laCalendarMonthViewFragment);
  }

  public static class ActionDashboardApproverFragmentToLeaveApproverCreateRequestFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDashboardApproverFragmentToLeaveApproverCreateRequestFragment() {
    }

    /**
     * Null is accepted and stored, which marks the key as present for equals even though the
     * Bundle ends up the same as when the setter is never called.
     */
    @NonNull
    public ActionDashboardApproverFragmentToLeaveApproverCreateRequestFragment setRequest(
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
        // The class test decides how the value is stored: Parcelable when ApproverLeaveRequestItem
        // implements it or the value is null, otherwise Serializable, and if neither applies the
        // method throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(ApproverLeaveRequestItem.class) || request == null) {
          __outArguments.putParcelable("request", (Parcelable) Parcelable.class.cast(request));
        } else if (Serializable.class.isAssignableFrom(ApproverLeaveRequestItem.class)) {
          __outArguments.putSerializable("request", (Serializable) Serializable.class.cast(request));
        } else {
          throw new UnsupportedOperationException(ApproverLeaveRequestItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An absent request is written as a null entry, so the destination can read the key
        // without a missing-key case.
        __outArguments.putSerializable("request", null);
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_dashboardApproverFragment_to_leaveApproverCreateRequestFragment;
    }

    @SuppressWarnings("unchecked")
    public ApproverLeaveRequestItem getRequest() {
      // This returns null both when setRequest was never called and when it was called with null.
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
      ActionDashboardApproverFragmentToLeaveApproverCreateRequestFragment that = (ActionDashboardApproverFragmentToLeaveApproverCreateRequestFragment) object;
      // Because key presence is compared first, a direction given setRequest(null) is not equal to
      // one that never called setRequest, even though both produce a Bundle with request null.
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
      // A null request adds 0, so the result is 31 * (31 + 0) + action id, which is 961 + action
      // id.
      result = 31 * result + (getRequest() != null ? getRequest().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDashboardApproverFragmentToLeaveApproverCreateRequestFragment(actionId=" + getActionId() + "){"
          + "request=" + getRequest()
          + "}";
    }
  }

  public static class ActionDashboardApproverFragmentToLeaveApproverFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDashboardApproverFragmentToLeaveApproverFragment() {
    }

    @NonNull
    public ActionDashboardApproverFragmentToLeaveApproverFragment setFilter(String filter) {
      this.arguments.put("filter", filter);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("filter")) {
        String filter = (String) arguments.get("filter");
        __outArguments.putString("filter", filter);
      } else {
        // A missing filter is written as a null String so the key is always present in the Bundle.
        __outArguments.putString("filter", null);
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_dashboardApproverFragment_to_leaveApproverFragment;
    }

    @SuppressWarnings("unchecked")
    public String getFilter() {
      return (String) arguments.get("filter");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDashboardApproverFragmentToLeaveApproverFragment that = (ActionDashboardApproverFragmentToLeaveApproverFragment) object;
      // As with request, a filter set to null and a filter never set make the directions unequal.
      if (arguments.containsKey("filter") != that.arguments.containsKey("filter")) {
        return false;
      }
      if (getFilter() != null ? !getFilter().equals(that.getFilter()) : that.getFilter() != null) {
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
      result = 31 * result + (getFilter() != null ? getFilter().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDashboardApproverFragmentToLeaveApproverFragment(actionId=" + getActionId() + "){"
          + "filter=" + getFilter()
          + "}";
    }
  }
}
