/*
 * Binds the leave calendar screen's view tree to typed fields. inflate builds the tree from
 * fragment_approver_leave_calendar and passes its root to bind. bind resolves each required child
 * by id and wraps the two included sub-layouts in their own binding objects. Every field is final
 * and set once, and getRoot returns the same root that bind received. A missing child aborts
 * construction with an exception naming that id, so a caller gets either a binding with every
 * field non-null or no binding at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import nz.co.evvano.kiosk.R;

public final class ApproverLeaveCalendarBinding {
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so one call can show
   * or hide the calendar views together.
   */
  public final Group calendarGroup;

  /**
   * Wraps the included error layout rather than the raw view, so its children are reached as
   * errorView.titleTextView and the like.
   */
  public final ErrorStateBinding errorView;

  public final LeaveOptionsBinding leaveButtons;

  public final ConstraintLayout monthSelectionLayout;

  public final TextView monthTextView;

  public final ImageButton nextMonthButton;

  public final ImageButton previousMonthButton;

  public final ViewPager viewPager;

  private ApproverLeaveCalendarBinding(ConstraintLayout rootView, Group calendarGroup,
      ErrorStateBinding errorView, LeaveOptionsBinding leaveButtons,
      ConstraintLayout monthSelectionLayout, TextView monthTextView,
      ImageButton nextMonthButton, ImageButton previousMonthButton, ViewPager viewPager) {
    this.rootView = rootView;
    this.calendarGroup = calendarGroup;
    this.errorView = errorView;
    this.leaveButtons = leaveButtons;
    this.monthSelectionLayout = monthSelectionLayout;
    this.monthTextView = monthTextView;
    this.nextMonthButton = nextMonthButton;
    this.previousMonthButton = previousMonthButton;
    this.viewPager = viewPager;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ApproverLeaveCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params, and
    // the root is added by hand below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_approver_leave_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ApproverLeaveCalendarBinding bind(View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.calendarGroup;
      Group calendarGroup = ViewBindings.findChildViewById(rootView, id);
      if (calendarGroup == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Bound straight away, before the later lookups, so a child missing inside the included
      // layout is reported by that child's id ahead of any later missing id here.
      ErrorStateBinding errorViewBinding = ErrorStateBinding.bind(errorView);

      id = R.id.leave_buttons;
      View leaveButtons = ViewBindings.findChildViewById(rootView, id);
      if (leaveButtons == null) {
        break missingId;
      }
      LeaveOptionsBinding leaveButtonsBinding = LeaveOptionsBinding.bind(leaveButtons);

      id = R.id.monthSelectionLayout;
      ConstraintLayout monthSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthSelectionLayout == null) {
        break missingId;
      }

      id = R.id.monthTextView;
      TextView monthTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthTextView == null) {
        break missingId;
      }

      id = R.id.nextMonthButton;
      ImageButton nextMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthButton == null) {
        break missingId;
      }

      id = R.id.previousMonthButton;
      ImageButton previousMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (previousMonthButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ApproverLeaveCalendarBinding((ConstraintLayout) rootView, calendarGroup,
          errorViewBinding, leaveButtonsBinding, monthSelectionLayout, monthTextView,
          nextMonthButton, previousMonthButton, viewPager);
    }
    // Reached only through a break. id still holds the id whose lookup failed, and getResourceName
    // turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
