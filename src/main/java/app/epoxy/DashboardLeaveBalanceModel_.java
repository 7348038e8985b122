/*
 * Adapts LeaveBalancesModelBase to Epoxy's model contract for the dashboard leave balance row.
 * Each chained setter runs onMutation() and then stores its value through the base class. addTo
 * registers the model with a controller and records it for debug validation, and the pre- and
 * post-bind hooks then check that the model has not changed since it was added. Untyped holder
 * callbacks are cast to LeaveBalancesHolder and forwarded to typed overloads. equals, hashCode and
 * toString cover the balance date, both tabs, and whether a click listener is set.
 */
package app.epoxy;

import android.view.ViewParent;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import nz.co.evvano.kiosk.R;

/**
 * Builder factory for a class extending {@link LeaveBalancesModelBase}.
 */
public class DashboardLeaveBalanceModel_ extends LeaveBalancesModelBase implements GeneratedModel, LeaveBalancesModelBuilder {

  @Override
  public void unbind(Object holder) {
    // A holder of any other type fails this cast with ClassCastException before the base unbind
    // runs.
    unbindHolder((LeaveBalancesHolder) holder);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
    handlePreBind(viewHolder, (LeaveBalancesHolder) holder, position);
  }

  public void unbindHolder(LeaveBalancesHolder holder) {
    super.unbindView(holder);
  }

  /**
   * Every setter calls onMutation() before storing its value; keep that order when adding setters.
   */
  @Override
  public DashboardLeaveBalanceModel_ setClickListener(View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener6(clickListener);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DashboardLeaveBalanceModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DashboardLeaveBalanceModel_ that = (DashboardLeaveBalanceModel_) o;
    if (getBalanceDate() != null ? !getBalanceDate().equals(that.getBalanceDate()) : that.getBalanceDate() != null) {
      return false;
    }
    if (getLeftTab() != null ? !getLeftTab().equals(that.getLeftTab()) : that.getLeftTab() != null) {
      return false;
    }
    if (getRightTab() != null ? !getRightTab().equals(that.getRightTab()) : that.getRightTab() != null) {
      return false;
    }
    // Only the presence of a click listener counts here. Two models with different non-null
    // listeners are equal, so swapping one listener for another does not show up as a change.
    return (getClickListener() == null) == (that.getClickListener() == null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the debug validation sees the model already added. Without it,
    // validateStateHasNotChangedSinceAdded in the bind hooks has no add-time state to compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  protected LeaveBalancesHolder createNewHolder(ViewParent parent) {
    return new LeaveBalancesHolder();
  }

  public void handlePostBind(LeaveBalancesHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void handlePreBind(EpoxyViewHolder viewHolder, LeaveBalancesHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int hashCode() {
    // The four '* 31 + 0' steps fold in zeros, and in all super.hashCode() is multiplied by 31
    // eight times. Example: base hash 1, all three fields null and a listener set gives 31^8 + 1,
    // which overflows int and wraps. The listener adds only 1 or 0, which matches equals.
    return (((((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31
        + (getBalanceDate() != null ? getBalanceDate().hashCode() : 0)) * 31 + (getLeftTab() != null ? getLeftTab().hashCode() : 0)) * 31
        + (getRightTab() != null ? getRightTab().hashCode() : 0)) * 31 + (getClickListener() != null ? 1 : 0);
  }

  @Override
  public DashboardLeaveBalanceModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DashboardLeaveBalanceModel_ setLeftTab(TabContainer leftTab) {
    onMutation();
    super.setLeftTab2(leftTab);
    return this;
  }

  @Override
  public DashboardLeaveBalanceModel_ setBalanceDate(String paydate) {
    onMutation();
    super.setBalanceDate2(paydate);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_epoxy_dashboard_leavebalance;
  }

  @Override
  public DashboardLeaveBalanceModel_ setRightTab(TabContainer rightTab) {
    onMutation();
    super.setRightTab2(rightTab);
    return this;
  }


  @Override
  public String toString() {
    // The balance date is printed under the label paydate.
    return "DashboardLeaveBalanceModel_{paydate=" + getBalanceDate() + ", leftTab=" + getLeftTab() + ", rightTab=" + getRightTab()
        + ", clickListener=" + getClickListener() + "}" + super.toString();
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    handlePostBind((LeaveBalancesHolder) holder, position);
  }
}
