/*
 * Binds the views of the fragment_dialog_projected_leave layout, a screen for projecting a leave
 * balance, to typed public fields. inflate inflates the layout and hands its root to bind. bind
 * finds each required view under that root and stops at the first id that is absent, throwing a
 * NullPointerException that names it. Two included layouts, errorView and leaveButtons, become
 * nested ErrorStateBinding and LeaveButtonsBinding objects. On success the private constructor
 * stores every view, so each public field is non-null for the life of the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import nz.co.evvano.kiosk.R;

public final class ProjectedLeaveBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final TextView bottomTextView;

  /**
   * The divider fields are typed as plain View because bind only needs them to exist. Their
   * concrete class is not checked.
   */
  @NonNull
  public final View dividerHours;

  @NonNull
  public final View dividerLastAnniversaryDate;

  @NonNull
  public final View dividerProjectionDatePicker;

  @NonNull
  public final View dividerLeaveType;

  /**
   * A nested binding for the included error layout. Callers reach its views through this object,
   * not through findViewById.
   */
  @NonNull
  public final ErrorStateBinding errorView;

  @NonNull
  public final TextView headerCalculationTextView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView hoursTextView;

  @NonNull
  public final TextView hoursValueText;

  @NonNull
  public final ImageView infoImageView;

  /**
   * A ConstraintLayout nested inside the root. findChildViewById searches below the root, so views
   * held by this section can be bound from the root as well.
   */
  @NonNull
  public final ConstraintLayout inputsSection;

  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final TextView lastAnniversaryDateLabel;

  @NonNull
  public final TextView lastAnniversaryDateValue;

  @NonNull
  public final TextView lastPaidToDateLabel;

  @NonNull
  public final TextView lastPaidToDateValue;

  /**
   * The binding for the included leave-buttons layout, built during bind from the view found under
   * the leaveButtons id.
   */
  @NonNull
  public final LeaveButtonsBinding leaveButtons;

  @NonNull
  public final Button leaveTypeListView;

  @NonNull
  public final TextView leaveTypeTextView;

  @NonNull
  public final TextView projectedBalanceSubtitleTextView;

  @NonNull
  public final TextView projectedBalanceTextView;

  @NonNull
  public final Button projectionDatePickerButton;

  @NonNull
  public final TextView projectionDateTextView;

  /**
   * Private, and reached only from bind after all 26 views have been found. The two nested
   * bindings arrive already built.
   */
  private ProjectedLeaveBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier2,
      @NonNull TextView bottomTextView, @NonNull View dividerHours,
      @NonNull View dividerLastAnniversaryDate, @NonNull View dividerProjectionDatePicker,
      @NonNull View dividerLeaveType, @NonNull ErrorStateBinding errorView,
      @NonNull TextView headerCalculationTextView, @NonNull TextView headerTextView,
      @NonNull TextView hoursTextView, @NonNull TextView hoursValueText,
      @NonNull ImageView infoImageView, @NonNull ConstraintLayout inputsSection,
      @NonNull Barrier labelBarrier, @NonNull TextView lastAnniversaryDateLabel,
      @NonNull TextView lastAnniversaryDateValue, @NonNull TextView lastPaidToDateLabel,
      @NonNull TextView lastPaidToDateValue, @NonNull LeaveButtonsBinding leaveButtons,
      @NonNull Button leaveTypeListView, @NonNull TextView leaveTypeTextView,
      @NonNull TextView projectedBalanceSubtitleTextView,
      @NonNull TextView projectedBalanceTextView, @NonNull Button projectionDatePickerButton,
      @NonNull TextView projectionDateTextView) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.bottomTextView = bottomTextView;
    this.dividerHours = dividerHours;
    this.dividerLastAnniversaryDate = dividerLastAnniversaryDate;
    this.dividerProjectionDatePicker = dividerProjectionDatePicker;
    this.dividerLeaveType = dividerLeaveType;
    this.errorView = errorView;
    this.headerCalculationTextView = headerCalculationTextView;
    this.headerTextView = headerTextView;
    this.hoursTextView = hoursTextView;
    this.hoursValueText = hoursValueText;
    this.infoImageView = infoImageView;
    this.inputsSection = inputsSection;
    this.labelBarrier = labelBarrier;
    this.lastAnniversaryDateLabel = lastAnniversaryDateLabel;
    this.lastAnniversaryDateValue = lastAnniversaryDateValue;
    this.lastPaidToDateLabel = lastPaidToDateLabel;
    this.lastPaidToDateValue = lastPaidToDateValue;
    this.leaveButtons = leaveButtons;
    this.leaveTypeListView = leaveTypeListView;
    this.leaveTypeTextView = leaveTypeTextView;
    this.projectedBalanceSubtitleTextView = projectedBalanceSubtitleTextView;
    this.projectedBalanceTextView = projectedBalanceTextView;
    this.projectionDatePickerButton = projectionDatePickerButton;
    this.projectionDateTextView = projectionDateTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the projected-leave layout and binds it. When attachToParent is true, parent must not
   * be null, because the root is added to it with addView.
   */
  @NonNull
  public static ProjectedLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's own root, which bind
    // expects. parent is still passed so that the root's layout params suit that parent.
    View root = inflater.inflate(R.layout.fragment_dialog_projected_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view in a fixed order and builds the binding only when all of them
   * exist. For example, if barrier2 is present but bottomTextView is not, the exception names
   * bottomTextView and no later view is looked up. rootView must be a ConstraintLayout, or the
   * final cast throws.
   */
  @NonNull
  public static ProjectedLeaveBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up. After a failed lookup it names the view that was
    // missing.
    int id;
    // Any null result breaks out of this block past the return, so the constructor never sees a
    // missing view.
    missingId: {
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.bottomTextView;
      TextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.dividerHours;
      View dividerHours = ViewBindings.findChildViewById(rootView, id);
      if (dividerHours == null) {
        break missingId;
      }

      id = R.id.dividerLastAnniversaryDate;
      View dividerLastAnniversaryDate = ViewBindings.findChildViewById(rootView, id);
      if (dividerLastAnniversaryDate == null) {
        break missingId;
      }

      id = R.id.dividerProjectionDatePicker;
      View dividerProjectionDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (dividerProjectionDatePicker == null) {
        break missingId;
      }

      // The resource id is spelled dividerleaveType, with a lowercase l, while the field is
      // dividerLeaveType. A rename in the layout must keep to the id spelling used here.
      id = R.id.dividerleaveType;
      View dividerLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeaveType == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Only the root of the include is checked here. ErrorStateBinding.bind is then given that
      // root to bind the views inside it.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorStateBinding binding_errorView = ErrorStateBinding.bind(errorView);

      id = R.id.headerCalculationTextView;
      TextView headerCalculationTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerCalculationTextView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.hoursTextView;
      TextView hoursTextView = ViewBindings.findChildViewById(rootView, id);
      if (hoursTextView == null) {
        break missingId;
      }

      id = R.id.hoursValueText;
      TextView hoursValueText = ViewBindings.findChildViewById(rootView, id);
      if (hoursValueText == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.inputsSection;
      ConstraintLayout inputsSection = ViewBindings.findChildViewById(rootView, id);
      if (inputsSection == null) {
        break missingId;
      }

      id = R.id.labelBarrier;
      Barrier labelBarrier = ViewBindings.findChildViewById(rootView, id);
      if (labelBarrier == null) {
        break missingId;
      }

      id = R.id.lastAnniversaryDateLabel;
      TextView lastAnniversaryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastAnniversaryDateLabel == null) {
        break missingId;
      }

      id = R.id.lastAnniversaryDateValue;
      TextView lastAnniversaryDateValue = ViewBindings.findChildViewById(rootView, id);
      if (lastAnniversaryDateValue == null) {
        break missingId;
      }

      id = R.id.lastPaidToDateLabel;
      TextView lastPaidToDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastPaidToDateLabel == null) {
        break missingId;
      }

      id = R.id.lastPaidToDateValue;
      TextView lastPaidToDateValue = ViewBindings.findChildViewById(rootView, id);
      if (lastPaidToDateValue == null) {
        break missingId;
      }

      id = R.id.leaveButtons;
      // Found as a plain View, then passed to LeaveButtonsBinding.bind. The binding it returns,
      // not this view, is what goes into the leaveButtons field.
      View leaveButtons = ViewBindings.findChildViewById(rootView, id);
      if (leaveButtons == null) {
        break missingId;
      }
      LeaveButtonsBinding binding_leaveButtons = LeaveButtonsBinding.bind(leaveButtons);

      id = R.id.leaveTypeListView;
      Button leaveTypeListView = ViewBindings.findChildViewById(rootView, id);
      if (leaveTypeListView == null) {
        break missingId;
      }

      id = R.id.leaveTypeTextView;
      TextView leaveTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveTypeTextView == null) {
        break missingId;
      }

      id = R.id.projectedBalanceSubtitleTextView;
      TextView projectedBalanceSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (projectedBalanceSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.projectedBalanceTextView;
      TextView projectedBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (projectedBalanceTextView == null) {
        break missingId;
      }

      id = R.id.projectionDatePickerButton;
      Button projectionDatePickerButton = ViewBindings.findChildViewById(rootView, id);
      if (projectionDatePickerButton == null) {
        break missingId;
      }

      id = R.id.projectionDateTextView;
      TextView projectionDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (projectionDateTextView == null) {
        break missingId;
      }

      // The cast is the last check. Every lookup has succeeded by now, so only a root that is not
      // a ConstraintLayout can fail here.
      return new ProjectedLeaveBinding((ConstraintLayout) rootView, barrier2, bottomTextView,
          dividerHours, dividerLastAnniversaryDate, dividerProjectionDatePicker, dividerLeaveType,
          binding_errorView, headerCalculationTextView, headerTextView, hoursTextView,
          hoursValueText, infoImageView, inputsSection, labelBarrier, lastAnniversaryDateLabel,
          lastAnniversaryDateValue, lastPaidToDateLabel, lastPaidToDateValue, binding_leaveButtons,
          leaveTypeListView, leaveTypeTextView, projectedBalanceSubtitleTextView,
          projectedBalanceTextView, projectionDatePickerButton, projectionDateTextView);
    }
    // Turns the numeric id left from the failed lookup into its package-qualified resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The only failure exit of bind, reached after any missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
