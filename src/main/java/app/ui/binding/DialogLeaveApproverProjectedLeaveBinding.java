/*
 * Gives typed, non-null access to the twenty-eight required children of
 * R.layout.fragment_dialog_leave_approver_projected_leave, plus its root. inflate creates the
 * layout and passes the root to bind. bind looks up each child by id in a fixed order and turns
 * the errorView and leaveButtons children into PullDownNetworkBinding and LeaveOptionsBinding
 * objects. It calls the private constructor only when every lookup has succeeded. A single missing
 * id ends bind with a NullPointerException naming that id, so a caller never sees a partly filled
 * instance.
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

public final class DialogLeaveApproverProjectedLeaveBinding {
  /**
   * The outer ConstraintLayout passed to bind; it stays private and is read through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every other field here: removing this barrier from the layout makes bind throw,
   * even though a ConstraintLayout barrier draws nothing.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final TextView bottomTextView;

  /**
   * The divider fields are plain View references because bind requests them as View, so only View
   * methods can be called on them without a cast.
   */
  @NonNull
  public final View dividerEmployee;

  @NonNull
  public final View dividerHours;

  @NonNull
  public final View dividerLastAnniversaryDate;

  @NonNull
  public final View dividerProjectionDatePicker;

  /**
   * Filled from R.id.dividerleaveType, spelled with a lower-case l, so the layout must keep that
   * spelling of the id for bind to find it.
   */
  @NonNull
  public final View dividerLeaveType;

  @NonNull
  public final Button employeeListView;

  @NonNull
  public final TextView employeeTextView;

  /**
   * Holds the binding returned by PullDownNetworkBinding.bind for the errorView child, not the
   * child view itself.
   */
  @NonNull
  public final PullDownNetworkBinding errorView;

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
   * A ConstraintLayout nested below the root. It is a different object from the one getRoot
   * returns, because bind searches only the root's descendants.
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
   * Holds the LeaveOptionsBinding built from the leaveButtons child; the child View itself is not
   * kept in any field.
   */
  @NonNull
  public final LeaveOptionsBinding leaveButtons;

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
   * Private, so every instance comes from bind, after all twenty-eight looked-up arguments have
   * passed a null check.
   */
  private DialogLeaveApproverProjectedLeaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2, @NonNull TextView bottomTextView, @NonNull View dividerEmployee,
      @NonNull View dividerHours, @NonNull View dividerLastAnniversaryDate,
      @NonNull View dividerProjectionDatePicker, @NonNull View dividerLeaveType,
      @NonNull Button employeeListView, @NonNull TextView employeeTextView,
      @NonNull PullDownNetworkBinding errorView, @NonNull TextView headerCalculationTextView,
      @NonNull TextView headerTextView, @NonNull TextView hoursTextView,
      @NonNull TextView hoursValueText, @NonNull ImageView infoImageView,
      @NonNull ConstraintLayout inputsSection, @NonNull Barrier labelBarrier,
      @NonNull TextView lastAnniversaryDateLabel, @NonNull TextView lastAnniversaryDateValue,
      @NonNull TextView lastPaidToDateLabel, @NonNull TextView lastPaidToDateValue,
      @NonNull LeaveOptionsBinding leaveButtons, @NonNull Button leaveTypeListView,
      @NonNull TextView leaveTypeTextView, @NonNull TextView projectedBalanceSubtitleTextView,
      @NonNull TextView projectedBalanceTextView, @NonNull Button projectionDatePickerButton,
      @NonNull TextView projectionDateTextView) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.bottomTextView = bottomTextView;
    this.dividerEmployee = dividerEmployee;
    this.dividerHours = dividerHours;
    this.dividerLastAnniversaryDate = dividerLastAnniversaryDate;
    this.dividerProjectionDatePicker = dividerProjectionDatePicker;
    this.dividerLeaveType = dividerLeaveType;
    this.employeeListView = employeeListView;
    this.employeeTextView = employeeTextView;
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
   * Inflates with attachToRoot false so LayoutInflater returns the inflated view rather than the
   * parent, while a non-null parent still supplies the root's layout params. addView then attaches
   * the view when asked. With attachToParent true and a null parent, the addView call throws a
   * NullPointerException, so callers passing true must also pass a parent.
   */
  @NonNull
  public static DialogLeaveApproverProjectedLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_leave_approver_projected_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout that holds every id below; any other root type
   * fails at the cast in the return statement. The returned object keeps references to the same
   * views found here.
   */
  @NonNull
  public static DialogLeaveApproverProjectedLeaveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break.
    missingId: {
      // Lookups run in ascending case-sensitive order of the id names, capital letters first,
      // which is why dividerProjectionDatePicker comes before dividerleaveType. Only the first
      // absent id is reported: if both barrier2 and projectionDateTextView were absent, the
      // message would name only barrier2.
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

      id = R.id.dividerEmployee;
      View dividerEmployee = ViewBindings.findChildViewById(rootView, id);
      if (dividerEmployee == null) {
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

      id = R.id.dividerleaveType;
      View dividerLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeaveType == null) {
        break missingId;
      }

      id = R.id.employeeListView;
      Button employeeListView = ViewBindings.findChildViewById(rootView, id);
      if (employeeListView == null) {
        break missingId;
      }

      id = R.id.employeeTextView;
      TextView employeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeTextView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Called only once errorView is known to be non-null. The nested binding is built before the
      // remaining lookups, so if this call throws, no later id is checked.
      PullDownNetworkBinding binding_errorView = PullDownNetworkBinding.bind(errorView);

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

      // Any view that sits inside inputsSection is still found by the lookups on rootView, because
      // the search covers all descendants, not just direct children.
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
      View leaveButtons = ViewBindings.findChildViewById(rootView, id);
      if (leaveButtons == null) {
        break missingId;
      }
      // Runs after the null check, so LeaveOptionsBinding.bind receives a non-null view; if it
      // throws, the lookups from leaveTypeListView onward do not run.
      LeaveOptionsBinding binding_leaveButtons = LeaveOptionsBinding.bind(leaveButtons);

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

      return new DialogLeaveApproverProjectedLeaveBinding((ConstraintLayout) rootView, barrier2,
          bottomTextView, dividerEmployee, dividerHours, dividerLastAnniversaryDate,
          dividerProjectionDatePicker, dividerLeaveType, employeeListView, employeeTextView,
          binding_errorView, headerCalculationTextView, headerTextView, hoursTextView,
          hoursValueText, infoImageView, inputsSection, labelBarrier, lastAnniversaryDateLabel,
          lastAnniversaryDateValue, lastPaidToDateLabel, lastPaidToDateValue, binding_leaveButtons,
          leaveTypeListView, leaveTypeTextView, projectedBalanceSubtitleTextView,
          projectedBalanceTextView, projectionDatePickerButton, projectionDateTextView);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName expands it
    // to the package-qualified name, so a missing hoursValueText gives a message ending in
    // :id/hoursValueText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
