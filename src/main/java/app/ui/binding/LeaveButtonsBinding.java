/*
 * Holds typed references to the four buttons and the separator of a leave button bar whose root is
 * a ConstraintLayout. There is no inflate method, so callers hand bind a view that already exists;
 * in this document the two leave screen bindings find their included bar and pass it here. bind
 * checks each required child in a fixed order and either returns a fully populated instance or
 * throws.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import nz.co.evvano.kiosk.R;

import androidx.viewbinding.ViewBindings;

public final class LeaveButtonsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button leaveBalancesView;

  /**
   * layout and the private root are the same object, because bind casts the passed root for this
   * field rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Button leaveCalendarView;

  @NonNull
  public final Button leaveRequestsView;

  @NonNull
  public final View navigationSeparator;

  @NonNull
  public final Button projectedLeaveView;

  private LeaveButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button leaveBalancesView, @NonNull ConstraintLayout layout,
      @NonNull Button leaveCalendarView, @NonNull Button leaveRequestsView,
      @NonNull View navigationSeparator, @NonNull Button projectedLeaveView) {
    this.rootView = rootView;
    this.leaveBalancesView = leaveBalancesView;
    this.layout = layout;
    this.leaveCalendarView = leaveCalendarView;
    this.leaveRequestsView = leaveRequestsView;
    this.navigationSeparator = navigationSeparator;
    this.projectedLeaveView = projectedLeaveView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The first lookup that returns null ends the search, so only that id is reported even when
   * later ones are missing too. A child of the wrong class fails its cast with ClassCastException
   * instead.
   */
  @NonNull
  public static LeaveButtonsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.leaveBalancesView;
      Button leaveBalancesView = (Button) ViewBindings.findChildViewById(rootView, id);
      if (leaveBalancesView == null) {
        break missingId;
      }

      // The root is cast here rather than searched for, since findChildViewById looks only beneath
      // the given view. A root that is not a ConstraintLayout throws ClassCastException at this
      // point.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.leaveCalendarView;
      Button leaveCalendarView = (Button) ViewBindings.findChildViewById(rootView, id);
      if (leaveCalendarView == null) {
        break missingId;
      }

      id = R.id.leaveRequestsView;
      Button leaveRequestsView = (Button) ViewBindings.findChildViewById(rootView, id);
      if (leaveRequestsView == null) {
        break missingId;
      }

      id = R.id.navigation_seperator;
      View navigationSeparator = ViewBindings.findChildViewById(rootView, id);
      if (navigationSeparator == null) {
        break missingId;
      }

      id = R.id.projectedLeaveView;
      Button projectedLeaveView = (Button) ViewBindings.findChildViewById(rootView, id);
      if (projectedLeaveView == null) {
        break missingId;
      }

      return new LeaveButtonsBinding((ConstraintLayout) rootView, leaveBalancesView, layout,
          leaveCalendarView, leaveRequestsView, navigationSeparator, projectedLeaveView);
    }
    // If leaveCalendarView is absent, the break leaves id holding R.id.leaveCalendarView, and that
    // entry's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
