/*
 * Wraps DashboardMyLeaveEntryModelBase as an Epoxy model for one leave entry row showing a date, a
 * leave type and a status. The builder-style setters date, leaveType and leaveStatus each run
 * onMutation() before writing through the base class's final setters, and each returns this for
 * chaining. addTo registers the model and sets up the add-time debug validation that the pre- and
 * post-bind hooks rely on. Untyped callbacks from Epoxy are cast to MyLeaveEntryHolder and
 * forwarded to typed overloads. equals and hashCode compare the base state plus the three fields.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import nz.co.evvano.kiosk.R;

import app.payroll.LeaveStatus;

public class DashboardMyLeaveEntryModel extends DashboardMyLeaveEntryModelBase implements GeneratedModel, DashboardMyLeaveEntryModelBuilder {

  @Override
  public void unbind(Object holder) {
    // Forwards to the typed unbindHolder, whose base version releases nothing.
    unbindHolder((MyLeaveEntryHolder) holder);
  }

  @Override
  public void unbindHolder(MyLeaveEntryHolder holder) {
    super.unbindHolder(holder);
  }

  @Override
  protected MyLeaveEntryHolder createNewHolder(ViewParent parent) {
    // The parent is not used; the holder is created empty.
    return new MyLeaveEntryHolder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
    handlePreBind(viewHolder, (MyLeaveEntryHolder) holder, position);
  }

  @Override
  public DashboardMyLeaveEntryModel date(String date) {
    // The value is stored as given, so passing null replaces the empty-string default, and equals
    // and hashCode then treat the date as unset.
    onMutation();
    super.setDate(date);
    return this;
  }

  public void handlePostBind(MyLeaveEntryHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void handlePreBind(EpoxyViewHolder viewHolder, MyLeaveEntryHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DashboardMyLeaveEntryModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The ids array is handed to id(Number...) unchanged, including an empty one.
   */
  @Override
  public DashboardMyLeaveEntryModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Calls onMutation() before storing, like the date and leaveType setters.
   */
  @Override
  public DashboardMyLeaveEntryModel leaveStatus(LeaveStatus leaveStatus) {
    onMutation();
    super.setLeaveStatus(leaveStatus);
    return this;
  }

  @Override
  public DashboardMyLeaveEntryModel leaveType(String leaveType) {
    onMutation();
    super.setLeaveType(leaveType);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DashboardMyLeaveEntryModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DashboardMyLeaveEntryModel that = (DashboardMyLeaveEntryModel) o;
    if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
      return false;
    }
    if (getLeaveType() != null ? !getLeaveType().equals(that.getLeaveType()) : that.getLeaveType() != null) {
      return false;
    }
    if (getLeaveStatus() != null ? !getLeaveStatus().equals(that.getLeaveStatus()) : that.getLeaveStatus() != null) {
      return false;
    }
    return true;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public int hashCode() {
    // There are seven multiplications by 31 in all. With base hash h and all three fields null,
    // the result is h * 31^7, wrapping on int overflow. Fields are hashed in the same order that
    // equals compares them.
    return ((((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31
        + (getDate() != null ? getDate().hashCode() : 0)) * 31 + (getLeaveType() != null ? getLeaveType().hashCode() : 0)) * 31
        + (getLeaveStatus() != null ? getLeaveStatus().hashCode() : 0);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_epoxy_dashboard_myleave_entry;
  }

  @Override
  public String toString() {
    return "DashboardMyLeaveEntryModel_{date=" + getDate() + ", leaveType=" + getLeaveType() + ", leaveStatus=" + getLeaveStatus() + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    handlePostBind((MyLeaveEntryHolder) holder, position);
  }
}
