/*
 * Holds the date, leave type and leave status for one leave entry row and writes them into a
 * MyLeaveEntryHolder when Epoxy binds it. bind(Object) casts the holder and calls bindHolder.
 * bindHolder sets the three text views and tints the status view's background: the pending colour
 * for PENDING, transparent for every other status. MyLeaveEntryHolder reaches its three TextViews
 * through property delegates created by BaseEpoxyHolder.bind with view ids from the row layout.
 */
package app.epoxy;

import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nz.co.evvano.kiosk.R;

import app.holder.BaseEpoxyHolder;
import app.payroll.LeaveStatus;

public abstract class DashboardMyLeaveEntryModelBase extends EpoxyModelWithHolder {

  /**
   * Empty until set, so a model bound without a date or leave type shows blank text.
   */
  private String date = "";

  private String leaveType = "";

  /**
   * bindHolder calls getDisplayName() on this value, so it must be non-null when bound. CLOSED is the
   * default.
   */
  private LeaveStatus leaveStatus = LeaveStatus.CLOSED;

  public void bindHolder(MyLeaveEntryHolder holder) {
    holder.getDateView().setText(date);
    holder.getLeaveTypeView().setText(leaveType);
    holder.getStatusView().setText(leaveStatus.getDisplayName());

    // Both colours are looked up from the item view's context on each bind, even though only one
    // is applied.
    final int appPendingColour = ContextCompat.getColor(holder.getView().getContext(), R.color.pending_colour);
    final int noColour = ContextCompat.getColor(holder.getView().getContext(), android.R.color.transparent);

    // The else branch resets the tint to transparent because holders are reused. Without it, a row
    // recycled from a PENDING entry would keep the pending tint.
    if (leaveStatus == LeaveStatus.PENDING) {
      holder.getStatusView().setBackgroundTintList(ColorStateList.valueOf(appPendingColour));
    } else {
      holder.getStatusView().setBackgroundTintList(ColorStateList.valueOf(noColour));
    }
  }

  public void unbindHolder(MyLeaveEntryHolder holder) {
    // Nothing to release for this holder.
  }

  public final void setDate(String str) {
    date = str;
  }

  public final String getDate() {
    return date;
  }

  public final String getLeaveType() {
    return leaveType;
  }

  public final void setLeaveType(String str) {
    leaveType = str;
  }

  public final LeaveStatus getLeaveStatus() {
    return leaveStatus;
  }

  public final void setLeaveStatus(LeaveStatus leaveStatus) {
    this.leaveStatus = leaveStatus;
  }

  @Override
  public void bind(Object holder) {
    // A holder of another type fails this cast with ClassCastException.
    bindHolder((MyLeaveEntryHolder) holder);
  }

  public static final class MyLeaveEntryHolder extends BaseEpoxyHolder {
    /**
     * Entries 0, 1 and 2 are the KProperty keys passed to getValue for the date, leave type and
     * status views. The getters below must use matching indices.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(MyLeaveEntryHolder.class, "date", "getDate()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(MyLeaveEntryHolder.class, "leaveType", "getLeaveType()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(MyLeaveEntryHolder.class, "leaveStatus", "getLeaveStatus()Landroid/widget/TextView;", 0))};

    private final ReadOnlyProperty dateView = bind(R.id.dateTextView);

    private final ReadOnlyProperty leaveTypeView = bind(R.id.typeTextView);

    private final ReadOnlyProperty statusView = bind(R.id.statusTextView);

    public final TextView getDateView() {
      return (TextView) dateView.getValue(this, MyLeaveEntryHolder.$$delegatedProperties[0]);
    }

    public final TextView getLeaveTypeView() {
      return (TextView) leaveTypeView.getValue(this, MyLeaveEntryHolder.$$delegatedProperties[1]);
    }

    public final TextView getStatusView() {
      return (TextView) statusView.getValue(this, MyLeaveEntryHolder.$$delegatedProperties[2]);
    }
  }
}
