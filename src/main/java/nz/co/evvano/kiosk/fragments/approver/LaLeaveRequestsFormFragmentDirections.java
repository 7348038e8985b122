/*
 * Builds the NavDirections for the two navigation actions that leave the approver leave form, one
 * back to the list and one to the detail screen. Each factory returns a new object with an empty
 * argument map, and its setter fills the map and returns the same object for chaining. Navigation
 * asks each object for its action id and its Bundle of arguments.
 */
package nz.co.evvano.kiosk.fragments.approver;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import nz.co.evvano.kiosk.R;
import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem;

/**
 * Factories for the actions that leave the approver leave form.
 */
@SuppressWarnings("unchecked")
public class LaLeaveRequestsFormFragmentDirections {
  /**
   * Private constructor, because only the static factories are meant to be used.
   */
  private LaLeaveRequestsFormFragmentDirections() {
  }

  @NonNull
  public static ActionPopupToLeaveApproverFragment actionPopupToLeaveApproverFragment() {
    // Each call returns a new object with no filter set.
    return new ActionPopupToLeaveApproverFragment();
  }

  @NonNull
  public static ActionLeaveApproverCreateRequestFragmentToLeaveRequestApproverFragment actionLeaveApproverCreateRequestFragmentToLeaveRequestApproverFragment() {
    return new ActionLeaveApproverCreateRequestFragmentToLeaveRequestApproverFragment();
  }

  /**
   * Back to the request list, with the optional, nullable "filter".
   */
  public static class ActionPopupToLeaveApproverFragment implements NavDirections {
    /**
     * Raw map holding only "filter"; getFilter casts its value back to String.
     */
    private final HashMap arguments = new HashMap();

    private ActionPopupToLeaveApproverFragment() {
    }

    @NonNull
    public ActionPopupToLeaveApproverFragment setFilter(String filter) {
      this.arguments.put("filter", filter);
      return this;
    }

    public String getFilter() {
      return (String) arguments.get("filter");
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // Puts the "filter" key in even if setFilter was never called, with a null value in that
      // case.
      __outArguments.putString("filter", getFilter());
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The resource id of the navigation action that the navigation graph declares under this
      // name.
      return R.id.action_popupToLeaveApproverFragment;
    }
  }

  /**
   * To the detail screen of the saved request, in the optional, nullable "request".
   */
  public static class ActionLeaveApproverCreateRequestFragmentToLeaveRequestApproverFragment implements NavDirections {
    /**
     * Raw map holding only "request".
     */
    private final HashMap arguments = new HashMap();

    private ActionLeaveApproverCreateRequestFragmentToLeaveRequestApproverFragment() {
    }

    @NonNull
    public ActionLeaveApproverCreateRequestFragmentToLeaveRequestApproverFragment setRequest(ApproverLeaveRequestItem request) {
      this.arguments.put("request", request);
      return this;
    }

    public ApproverLeaveRequestItem getRequest() {
      return (ApproverLeaveRequestItem) arguments.get("request");
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // The key is present even if setRequest was never called, and then carries null.
      __outArguments.putParcelable("request", (Parcelable) getRequest());
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The action id that navigation looks up in the graph to reach the detail screen.
      return R.id.action_leaveApproverCreateRequestFragment_to_leaveRequestApproverFragment;
    }
  }
}
