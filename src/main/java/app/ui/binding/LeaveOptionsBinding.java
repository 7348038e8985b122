/*
 * Turns a ConstraintLayout root into a holder of its four leave-option Buttons, looked up once by
 * resource id so callers read fields instead of calling findViewById. Only bind creates instances,
 * and the same root object ends up in both the private rootView field and the public layout field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import nz.co.evvano.kiosk.R;

public final class LeaveOptionsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Button laAddView;

  @NonNull
  public final Button laProjectedLeaveView;

  @NonNull
  public final Button laRequestsView;

  @NonNull
  public final Button leaveCalendarView;

  private LeaveOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull Button laAddView, @NonNull Button laProjectedLeaveView,
      @NonNull Button laRequestsView, @NonNull Button leaveCalendarView) {
    this.rootView = rootView;
    this.layout = layout;
    this.laAddView = laAddView;
    this.laProjectedLeaveView = laProjectedLeaveView;
    this.laRequestsView = laRequestsView;
    this.leaveCalendarView = leaveCalendarView;
  }

  /**
   * Looks up the four buttons in a fixed order and builds the holder only when all are found. The
   * first lookup that returns null stops the search, so any later buttons are not checked. A root
   * that is not a ConstraintLayout fails at the cast with a ClassCastException before any lookup
   * runs.
   */
  @NonNull
  public static LeaveOptionsBinding bind(@NonNull View rootView) {
    // The root view is itself the layout container
    ConstraintLayout layout = (ConstraintLayout) rootView;

    int id;
    // Leaving this labeled block early skips the return, so id still holds the id of the button
    // that was not found.
    missingId: {
      id = R.id.laAddView;
      Button laAddView = ViewBindings.findChildViewById(rootView, id);
      if (laAddView == null) {
        break missingId;
      }

      id = R.id.laProjectedLeaveView;
      Button laProjectedLeaveView = ViewBindings.findChildViewById(rootView, id);
      if (laProjectedLeaveView == null) {
        break missingId;
      }

      id = R.id.laRequestsView;
      Button laRequestsView = ViewBindings.findChildViewById(rootView, id);
      if (laRequestsView == null) {
        break missingId;
      }

      id = R.id.leaveCalendarView;
      Button leaveCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (leaveCalendarView == null) {
        break missingId;
      }

      return new LeaveOptionsBinding((ConstraintLayout) rootView, layout, laAddView,
          laProjectedLeaveView, laRequestsView, leaveCalendarView);
    }
    // Converts the failing numeric id into its resource name, so the exception message names the
    // missing button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
