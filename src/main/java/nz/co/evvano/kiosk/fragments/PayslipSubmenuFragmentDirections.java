/*
 * Builds the three navigation actions that leave the payslip submenu: to a payslip detail, and
 * from the summary list to a summary detail or to the SummaryYTD detail. Each action keeps one int
 * argument in a HashMap, set through a chained setter. getArguments turns it into a Bundle and
 * substitutes 0 when the argument was never set. Equality and hashing combine that argument with
 * the action's resource id, so two actions of different types or targets never compare equal.
 */
package nz.co.evvano.kiosk.fragments;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;

import nz.co.evvano.kiosk.R;

public class PayslipSubmenuFragmentDirections {
  private PayslipSubmenuFragmentDirections() {
  }

  /**
   * Returns an action with no payslipId, so unless setPayslipId is called, getArguments sends 0.
   */
  public static ActionToPayslipDetailFragment actionToPayslipDetailFragment() {
    return new ActionToPayslipDetailFragment();
  }

  public static ActionSummaryListFragmentToSummaryDetailFragment actionSummaryListFragmentToSummaryDetailFragment(
      ) {
    return new ActionSummaryListFragmentToSummaryDetailFragment();
  }

  public static ActionSummaryListFragmentToSummaryYTDDetailFragment actionSummaryListFragmentToSummaryYTDDetailFragment(
      ) {
    return new ActionSummaryListFragmentToSummaryYTDDetailFragment();
  }

  public static class ActionToPayslipDetailFragment implements NavDirections {
    /**
     * Holds payslipId once setPayslipId has been called, and is empty before that.
     */
    private final HashMap arguments = new HashMap();

    private ActionToPayslipDetailFragment() {
    }

    /**
     * Returns this, so the call can be chained straight into a navigate call.
     */
    public ActionToPayslipDetailFragment setPayslipId(int payslipId) {
      this.arguments.put("payslipId", payslipId);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // With no id set, the receiving screen still gets the key, with the value 0.
      if (arguments.containsKey("payslipId")) {
        int payslipId = (int) arguments.get("payslipId");
        __result.putInt("payslipId", payslipId);
      } else {
        __result.putInt("payslipId", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigation resource id that the NavController uses to find the destination.
      return R.id.action_to_payslipDetailFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPayslipId() {
      // Unboxes the stored value, so setPayslipId must have been called first.
      return (int) arguments.get("payslipId");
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
      ActionToPayslipDetailFragment that = (ActionToPayslipDetailFragment) object;
      // Compares whether payslipId is present before comparing the values.
      if (arguments.containsKey("payslipId") != that.arguments.containsKey("payslipId")) {
        return false;
      }
      if (getPayslipId() != that.getPayslipId()) {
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
      // For example, payslipId 7 gives (31 + 7) * 31 = 1178, and the action id is then added.
      result = 31 * result + getPayslipId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToPayslipDetailFragment(actionId=" + getActionId() + "){"
          + "payslipId=" + getPayslipId()
          + "}";
    }
  }

  /**
   * Same pattern as the payslip action, but it carries summaryId for the summary detail target.
   */
  public static class ActionSummaryListFragmentToSummaryDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSummaryListFragmentToSummaryDetailFragment() {
    }

    /**
     * Returns this, for chaining.
     */
    public ActionSummaryListFragmentToSummaryDetailFragment setSummaryId(int summaryId) {
      this.arguments.put("summaryId", summaryId);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When summaryId is unset, the Bundle still carries the key, with the value 0.
      if (arguments.containsKey("summaryId")) {
        int summaryId = (int) arguments.get("summaryId");
        __result.putInt("summaryId", summaryId);
      } else {
        __result.putInt("summaryId", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Is the only difference from the YTD action below, which carries the same argument.
      return R.id.action_summaryListFragment_to_summaryDetailFragment;
    }

    @SuppressWarnings("unchecked")
    public int getSummaryId() {
      // Needs setSummaryId to have been called, because the stored value is unboxed.
      return (int) arguments.get("summaryId");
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
      ActionSummaryListFragmentToSummaryDetailFragment that = (ActionSummaryListFragmentToSummaryDetailFragment) object;
      if (arguments.containsKey("summaryId") != that.arguments.containsKey("summaryId")) {
        return false;
      }
      if (getSummaryId() != that.getSummaryId()) {
        return false;
      }
      // Two actions with equal summaryIds still differ if their action ids differ.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getSummaryId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSummaryListFragmentToSummaryDetailFragment(actionId=" + getActionId() + "){"
          + "summaryId=" + getSummaryId()
          + "}";
    }
  }

  /**
   * Carries summaryId to the SummaryYTD detail destination, in the same way as the summary detail
   * action.
   */
  public static class ActionSummaryListFragmentToSummaryYTDDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSummaryListFragmentToSummaryYTDDetailFragment() {
    }

    /**
     * Returns this, for chaining.
     */
    public ActionSummaryListFragmentToSummaryYTDDetailFragment setSummaryId(int summaryId) {
      this.arguments.put("summaryId", summaryId);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Writes 0 when summaryId was never set.
      if (arguments.containsKey("summaryId")) {
        int summaryId = (int) arguments.get("summaryId");
        __result.putInt("summaryId", summaryId);
      } else {
        __result.putInt("summaryId", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This id is what tells it apart from the summary detail action.
      return R.id.action_summaryListFragment_to_summaryYTDDetailFragment;
    }

    @SuppressWarnings("unchecked")
    public int getSummaryId() {
      // Unboxes the stored value, so setSummaryId must have been called first.
      return (int) arguments.get("summaryId");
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
      ActionSummaryListFragmentToSummaryYTDDetailFragment that = (ActionSummaryListFragmentToSummaryYTDDetailFragment) object;
      if (arguments.containsKey("summaryId") != that.arguments.containsKey("summaryId")) {
        return false;
      }
      if (getSummaryId() != that.getSummaryId()) {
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
      // For example, summaryId 3 gives (31 + 3) * 31 = 1054, and the action id is then added.
      result = 31 * result + getSummaryId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSummaryListFragmentToSummaryYTDDetailFragment(actionId=" + getActionId() + "){"
          + "summaryId=" + getSummaryId()
          + "}";
    }
  }
}
