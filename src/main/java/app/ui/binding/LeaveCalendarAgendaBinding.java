/*
 * Inflates the agenda-style leave calendar screen and collects its views into final fields. Two of
 * those fields are nested bindings, for an error-state block and the shared leave button bar.
 * inflate always inflates detached, optionally adds the root to the parent, and then calls bind,
 * which walks the required ids in order. Each included block is found as a plain View and handed
 * to its own binding's bind; for the button bar, that call throws on its own missing children and
 * names the inner id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import nz.co.evvano.kiosk.R;

import androidx.viewbinding.ViewBindings;

public final class LeaveCalendarAgendaBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group calendarGroup;

  /**
   * Holds a binding object, not a view: the included view found under the errorView id is passed
   * to ErrorStateBinding.bind, and the result is stored here.
   */
  @NonNull
  public final ErrorStateBinding errorView;

  /**
   * Built from the view under the leave_buttons id. LeaveButtonsBinding.bind requires that view to
   * be a ConstraintLayout that contains all five bar ids.
   */
  @NonNull
  public final LeaveButtonsBinding leaveButtons;

  @NonNull
  public final ConstraintLayout monthSelectionLayout;

  @NonNull
  public final TextView monthTextView;

  @NonNull
  public final ImageButton nextMonthButton;

  @NonNull
  public final ImageButton previousMonthButton;

  /**
   * The ViewPager2 is required like every other field, so a layout without the viewPager id cannot
   * be bound.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private LeaveCalendarAgendaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group calendarGroup, @NonNull ErrorStateBinding errorView,
      @NonNull LeaveButtonsBinding leaveButtons,
      @NonNull ConstraintLayout monthSelectionLayout, @NonNull TextView monthTextView,
      @NonNull ImageButton nextMonthButton, @NonNull ImageButton previousMonthButton,
      @NonNull ViewPager2 viewPager) {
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

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaveCalendarAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params for the
    // parent's type without adding the view. The add happens below only on request, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_leave_calendar_agenda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaveCalendarAgendaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.calendarGroup;
      Group calendarGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (calendarGroup == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, before the remaining ids here are
      // checked. A failure inside the included view is therefore reported ahead of any sibling
      // missing later in this method.
      ErrorStateBinding binding_errorView = ErrorStateBinding.bind(errorView);

      id = R.id.leave_buttons;
      View leaveButtons = ViewBindings.findChildViewById(rootView, id);
      if (leaveButtons == null) {
        break missingId;
      }
      LeaveButtonsBinding binding_leaveButtons = LeaveButtonsBinding.bind(leaveButtons);

      id = R.id.monthSelectionLayout;
      ConstraintLayout monthSelectionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (monthSelectionLayout == null) {
        break missingId;
      }

      id = R.id.monthTextView;
      TextView monthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthTextView == null) {
        break missingId;
      }

      id = R.id.nextMonthButton;
      ImageButton nextMonthButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (nextMonthButton == null) {
        break missingId;
      }

      id = R.id.previousMonthButton;
      ImageButton previousMonthButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (previousMonthButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new LeaveCalendarAgendaBinding((ConstraintLayout) rootView, calendarGroup,
          binding_errorView, binding_leaveButtons, monthSelectionLayout, monthTextView,
          nextMonthButton, previousMonthButton, viewPager);
    }
    // Every path to this point has set id to one of the lookups above, so getResourceName always
    // receives a resource id from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
