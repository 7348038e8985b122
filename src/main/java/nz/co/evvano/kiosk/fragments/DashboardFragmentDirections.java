/*
 * Builds the navigation directions used to leave the dashboard. Each static factory returns either
 * an ActionOnlyNavDirections that carries only an action id, or a small NavDirections class that
 * keeps its optional arguments in a map. Callers chain setters on the returned object and then
 * pass it to a NavController, which reads getActionId and getArguments. getArguments builds a
 * fresh Bundle and writes a default for every argument that was never set. equals and hashCode
 * look at the action id, the argument values and which keys were explicitly set.
 */
package nz.co.evvano.kiosk.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import nz.co.evvano.kiosk.R;
import nz.co.evvano.kiosk.models.data.Timelog;

/**
 * Only the static factories are used; the private constructor keeps the class from being
 * instantiated.
 */
public class DashboardFragmentDirections {
  private DashboardFragmentDirections() {
  }

  /**
   * Returns directions with editMode unset, so the destination receives false unless setEditMode
   * is called on the result.
   */
  public static ActionDashboardFragmentToLeaveTypeFragment actionDashboardFragmentToLeaveTypeFragment(
      ) {
    return new ActionDashboardFragmentToLeaveTypeFragment();
  }

  public static ActionDashboardToPayslipDetailFragment actionDashboardToPayslipDetailFragment() {
    return new ActionDashboardToPayslipDetailFragment();
  }

  /**
   * Actions with no arguments use ActionOnlyNavDirections, whose argument bundle is empty.
   */
  public static NavDirections actionDashboardFragmentToBalancesFragment() {
    return new ActionOnlyNavDirections(R.id.action_dashboardFragment_to_balancesFragment);
  }

  public static NavDirections actionDashboardFragmentToLeaveAgendaFragment() {
    return new ActionOnlyNavDirections(R.id.action_dashboardFragment_to_leaveAgendaFragment);
  }

  public static NavDirections actionDashboardFragmentToLeaveFragment() {
    return new ActionOnlyNavDirections(R.id.action_dashboardFragment_to_leaveFragment);
  }

  /**
   * Timelog is the one argument this factory requires; mode and date are optional and set through
   * chained setters.
   */
  public static ActionDashboardFragmentToTimelogsCreateFragment actionDashboardFragmentToTimelogsCreateFragment(
      Timelog timelog) {
    return new ActionDashboardFragmentToTimelogsCreateFragment(timelog);
  }

  public static ActionDashboardFragmentToPayslipSubmenuFragment actionDashboardFragmentToPayslipSubmenuFragment(
      ) {
    return new ActionDashboardFragmentToPayslipSubmenuFragment();
  }

  public static class ActionDashboardFragmentToLeaveTypeFragment implements NavDirections {
    /**
     * Holds only the arguments that were explicitly set, as boxed values; a missing key tells
     * getArguments to write the default instead.
     */
    private final HashMap arguments = new HashMap();

    private ActionDashboardFragmentToLeaveTypeFragment() {
    }

    /**
     * Returns this so the call can be chained, as in
     * actionDashboardFragmentToLeaveTypeFragment().setEditMode(true).
     */
    public ActionDashboardFragmentToLeaveTypeFragment setEditMode(boolean editMode) {
      this.arguments.put("editMode", editMode);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // If editMode was never set, false is written, so the destination bundle always contains the
      // key.
      if (arguments.containsKey("editMode")) {
        boolean editMode = (boolean) arguments.get("editMode");
        __outArguments.putBoolean("editMode", editMode);
      } else {
        __outArguments.putBoolean("editMode", false);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_dashboardFragment_to_leaveTypeFragment;
    }

    public boolean getEditMode() {
      return (boolean) arguments.get("editMode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDashboardFragmentToLeaveTypeFragment that = (ActionDashboardFragmentToLeaveTypeFragment) object;
      // Instances are unequal when only one of them had editMode set, even if the bundles they
      // produce would hold the same value.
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
      // Combines the fields with multiplier 31; editMode true gives 31 * 1 + 1 = 32, and the
      // result is then 32 * 31 + the action id.
      result = 31 * result + ((getEditMode()) ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDashboardFragmentToLeaveTypeFragment(actionId=" + getActionId() + "){"
          + "editMode=" + getEditMode()
          + "}";
    }
  }

  public static class ActionDashboardToPayslipDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDashboardToPayslipDetailFragment() {
    }

    /**
     * Chains like the other setters; the value is boxed into the map until getArguments unboxes
     * it.
     */
    public ActionDashboardToPayslipDetailFragment setPayslipId(int payslipId) {
      this.arguments.put("payslipId", payslipId);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("payslipId")) {
        int payslipId = (int) arguments.get("payslipId");
        __outArguments.putInt("payslipId", payslipId);
      } else {
        // An unset payslipId reaches the destination as 0.
        __outArguments.putInt("payslipId", 0);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_dashboard_to_payslipDetailFragment;
    }

    public int getPayslipId() {
      return (int) arguments.get("payslipId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDashboardToPayslipDetailFragment that = (ActionDashboardToPayslipDetailFragment) object;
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
      result = 31 * result + getPayslipId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDashboardToPayslipDetailFragment(actionId=" + getActionId() + "){"
          + "payslipId=" + getPayslipId()
          + "}";
    }
  }

  public static class ActionDashboardFragmentToTimelogsCreateFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The timelog is stored even when it is null, so the timelog key is present from construction
     * on.
     */
    private ActionDashboardFragmentToTimelogsCreateFragment(Timelog timelog) {
      this.arguments.put("timelog", timelog);
    }

    public ActionDashboardFragmentToTimelogsCreateFragment setTimelog(Timelog timelog) {
      this.arguments.put("timelog", timelog);
      return this;
    }

    public ActionDashboardFragmentToTimelogsCreateFragment setMode(String mode) {
      // A null mode is rejected here, when it is set, instead of later when the bundle is built.
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mode", mode);
      return this;
    }

    public ActionDashboardFragmentToTimelogsCreateFragment setDate(long date) {
      this.arguments.put("date", date);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("timelog")) {
        Timelog timelog = (Timelog) arguments.get("timelog");
        // Chooses the Bundle method from Timelog's declared type: a Parcelable type, or a null
        // value, goes through putParcelable; a Serializable type goes through putSerializable; any
        // other type throws. Casting null succeeds in either case.
        if (Parcelable.class.isAssignableFrom(Timelog.class) || timelog == null) {
          __outArguments.putParcelable("timelog", (Parcelable) Parcelable.class.cast(timelog));
        } else if (Serializable.class.isAssignableFrom(Timelog.class)) {
          __outArguments.putSerializable("timelog", (Serializable) Serializable.class.cast(timelog));
        } else {
          throw new UnsupportedOperationException(Timelog.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("mode")) {
        String mode = (String) arguments.get("mode");
        __outArguments.putString("mode", mode);
      } else {
        // An unset mode is sent as "Create".
        __outArguments.putString("mode", "Create");
      }
      if (arguments.containsKey("date")) {
        long date = (long) arguments.get("date");
        __outArguments.putLong("date", date);
      } else {
        // An unset date is sent as 0L.
        __outArguments.putLong("date", 0L);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_dashboardFragment_to_timelogsCreateFragment;
    }

    public Timelog getTimelog() {
      return (Timelog) arguments.get("timelog");
    }

    public String getMode() {
      return (String) arguments.get("mode");
    }

    public long getDate() {
      return (long) arguments.get("date");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDashboardFragmentToTimelogsCreateFragment that = (ActionDashboardFragmentToTimelogsCreateFragment) object;
      if (arguments.containsKey("timelog") != that.arguments.containsKey("timelog")) {
        return false;
      }
      // Compares timelogs null-safely through Timelog.equals: two nulls are equal, and a null
      // against a non-null is not.
      if (getTimelog() != null ? !getTimelog().equals(that.getTimelog()) : that.getTimelog() != null) {
        return false;
      }
      if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
        return false;
      }
      if (getMode() != null ? !getMode().equals(that.getMode()) : that.getMode() != null) {
        return false;
      }
      if (arguments.containsKey("date") != that.arguments.containsKey("date")) {
        return false;
      }
      if (getDate() != that.getDate()) {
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
      result = 31 * result + (getTimelog() != null ? getTimelog().hashCode() : 0);
      result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
      // Folds the 64-bit date into 32 bits by XORing its high and low halves, as Long.hashCode
      // does; a date of 1L << 32 contributes 1.
      result = 31 * result + (int) (getDate() ^ (getDate() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDashboardFragmentToTimelogsCreateFragment(actionId=" + getActionId() + "){"
          + "timelog=" + getTimelog()
          + ", mode=" + getMode()
          + ", date=" + getDate()
          + "}";
    }
  }

  public static class ActionDashboardFragmentToPayslipSubmenuFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDashboardFragmentToPayslipSubmenuFragment() {
    }

    /**
     * Returns this for chaining; the value is stored boxed.
     */
    public ActionDashboardFragmentToPayslipSubmenuFragment setSubViewId(int subViewId) {
      this.arguments.put("subViewId", subViewId);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("subViewId")) {
        int subViewId = (int) arguments.get("subViewId");
        __outArguments.putInt("subViewId", subViewId);
      } else {
        // An unset subViewId reaches the destination as 0.
        __outArguments.putInt("subViewId", 0);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_dashboardFragment_to_payslipSubmenuFragment;
    }

    public int getSubViewId() {
      return (int) arguments.get("subViewId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDashboardFragmentToPayslipSubmenuFragment that = (ActionDashboardFragmentToPayslipSubmenuFragment) object;
      if (arguments.containsKey("subViewId") != that.arguments.containsKey("subViewId")) {
        return false;
      }
      if (getSubViewId() != that.getSubViewId()) {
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
      result = 31 * result + getSubViewId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDashboardFragmentToPayslipSubmenuFragment(actionId=" + getActionId() + "){"
          + "subViewId=" + getSubViewId()
          + "}";
    }
  }
}
