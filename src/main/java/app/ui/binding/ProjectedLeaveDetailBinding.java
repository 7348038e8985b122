/*
 * Inflates the detailed projected-leave screen, rooted at a ConstraintLayout, and binds sixteen
 * text views plus an inner ScrollView. Twelve of the text views form label/value pairs for
 * employee name, balance at last pay, approved leave not paid, leave not yet approved, projected
 * accrual and projected balance. The other four are header, sub-header, disclaimer title and
 * disclaimer texts. bind resolves every id in a fixed order before constructing anything. A caller
 * therefore gets either a binding with all seventeen fields set or an exception naming the first
 * absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import nz.co.evvano.kiosk.R;

import androidx.viewbinding.ViewBindings;

public final class ProjectedLeaveDetailBinding {
  /**
   * The outer ConstraintLayout is what getRoot returns; the scrollable area is a separate child
   * held in projectedLeaveDetailScrollView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each label and value is its own TextView with its own id, so a row needs both views present,
   * and the label and value can be set independently.
   */
  @NonNull
  public final TextView balanceLastPayLabel;

  @NonNull
  public final TextView balanceLastPayValue;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final TextView disclaimerTitleTextView;

  @NonNull
  public final TextView employeeNameLabel;

  @NonNull
  public final TextView employeeNameValue;

  /**
   * The header and sub-header are required views like the rows. A layout that drops either one
   * fails bind even if every row is present.
   */
  @NonNull
  public final TextView headerCalculationDetailsTextView;

  @NonNull
  public final TextView lessApprovedLeaveNotPaidLabel;

  @NonNull
  public final TextView lessApprovedLeaveNotPaidValue;

  @NonNull
  public final TextView lessLeaveNotYetApprovedLabel;

  @NonNull
  public final TextView lessLeaveNotYetApprovedValue;

  @NonNull
  public final TextView plusProjectedLeaveAccrualLabel;

  @NonNull
  public final TextView plusProjectedLeaveAccrualValue;

  @NonNull
  public final TextView projectedBalanceLabel;

  @NonNull
  public final TextView projectedBalanceValue;

  /**
   * Looked up under the root like the text views, so this ScrollView is a descendant of the root,
   * not the root itself.
   */
  @NonNull
  public final ScrollView projectedLeaveDetailScrollView;

  @NonNull
  public final TextView subHeaderCalculationDetailsTextView;

  private ProjectedLeaveDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceLastPayLabel, @NonNull TextView balanceLastPayValue,
      @NonNull TextView disclaimerTextView, @NonNull TextView disclaimerTitleTextView,
      @NonNull TextView employeeNameLabel, @NonNull TextView employeeNameValue,
      @NonNull TextView headerCalculationDetailsTextView,
      @NonNull TextView lessApprovedLeaveNotPaidLabel,
      @NonNull TextView lessApprovedLeaveNotPaidValue,
      @NonNull TextView lessLeaveNotYetApprovedLabel,
      @NonNull TextView lessLeaveNotYetApprovedValue,
      @NonNull TextView plusProjectedLeaveAccrualLabel,
      @NonNull TextView plusProjectedLeaveAccrualValue, @NonNull TextView projectedBalanceLabel,
      @NonNull TextView projectedBalanceValue, @NonNull ScrollView projectedLeaveDetailScrollView,
      @NonNull TextView subHeaderCalculationDetailsTextView) {
    this.rootView = rootView;
    this.balanceLastPayLabel = balanceLastPayLabel;
    this.balanceLastPayValue = balanceLastPayValue;
    this.disclaimerTextView = disclaimerTextView;
    this.disclaimerTitleTextView = disclaimerTitleTextView;
    this.employeeNameLabel = employeeNameLabel;
    this.employeeNameValue = employeeNameValue;
    this.headerCalculationDetailsTextView = headerCalculationDetailsTextView;
    this.lessApprovedLeaveNotPaidLabel = lessApprovedLeaveNotPaidLabel;
    this.lessApprovedLeaveNotPaidValue = lessApprovedLeaveNotPaidValue;
    this.lessLeaveNotYetApprovedLabel = lessLeaveNotYetApprovedLabel;
    this.lessLeaveNotYetApprovedValue = lessLeaveNotYetApprovedValue;
    this.plusProjectedLeaveAccrualLabel = plusProjectedLeaveAccrualLabel;
    this.plusProjectedLeaveAccrualValue = plusProjectedLeaveAccrualValue;
    this.projectedBalanceLabel = projectedBalanceLabel;
    this.projectedBalanceValue = projectedBalanceValue;
    this.projectedLeaveDetailScrollView = projectedLeaveDetailScrollView;
    this.subHeaderCalculationDetailsTextView = subHeaderCalculationDetailsTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectedLeaveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is fragment_leave_approver_projected_leave_detailed. The class name
    // does not mirror it, so any id change has to be made in that file.
    View root = inflater.inflate(R.layout.fragment_leave_approver_projected_leave_detailed, parent, false);
    // A true attachToParent needs a non-null parent for addView. A false one still lets the parent
    // shape the root's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectedLeaveDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Lookups follow constructor order. If employeeNameValue and projectedBalanceValue are both
      // missing, the break at employeeNameValue comes first, so only it is reported.
      id = R.id.balanceLastPayLabel;
      TextView balanceLastPayLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceLastPayLabel == null) {
        break missingId;
      }

      id = R.id.balanceLastPayValue;
      TextView balanceLastPayValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceLastPayValue == null) {
        break missingId;
      }

      id = R.id.disclaimerTextView;
      TextView disclaimerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.disclaimerTitleTextView;
      TextView disclaimerTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTitleTextView == null) {
        break missingId;
      }

      id = R.id.employeeNameLabel;
      TextView employeeNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (employeeNameLabel == null) {
        break missingId;
      }

      id = R.id.employeeNameValue;
      TextView employeeNameValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (employeeNameValue == null) {
        break missingId;
      }

      id = R.id.headerCalculationDetailsTextView;
      TextView headerCalculationDetailsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerCalculationDetailsTextView == null) {
        break missingId;
      }

      id = R.id.lessApprovedLeaveNotPaidLabel;
      TextView lessApprovedLeaveNotPaidLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lessApprovedLeaveNotPaidLabel == null) {
        break missingId;
      }

      id = R.id.lessApprovedLeaveNotPaidValue;
      TextView lessApprovedLeaveNotPaidValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lessApprovedLeaveNotPaidValue == null) {
        break missingId;
      }

      id = R.id.lessLeaveNotYetApprovedLabel;
      TextView lessLeaveNotYetApprovedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lessLeaveNotYetApprovedLabel == null) {
        break missingId;
      }

      id = R.id.lessLeaveNotYetApprovedValue;
      TextView lessLeaveNotYetApprovedValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lessLeaveNotYetApprovedValue == null) {
        break missingId;
      }

      id = R.id.plusProjectedLeaveAccrualLabel;
      TextView plusProjectedLeaveAccrualLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (plusProjectedLeaveAccrualLabel == null) {
        break missingId;
      }

      id = R.id.plusProjectedLeaveAccrualValue;
      TextView plusProjectedLeaveAccrualValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (plusProjectedLeaveAccrualValue == null) {
        break missingId;
      }

      id = R.id.projectedBalanceLabel;
      TextView projectedBalanceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (projectedBalanceLabel == null) {
        break missingId;
      }

      id = R.id.projectedBalanceValue;
      TextView projectedBalanceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (projectedBalanceValue == null) {
        break missingId;
      }

      // The only lookup in this method that is not cast to TextView. A view of another class under
      // this id fails the ScrollView cast with ClassCastException.
      id = R.id.projectedLeaveDetailScrollView;
      ScrollView projectedLeaveDetailScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (projectedLeaveDetailScrollView == null) {
        break missingId;
      }

      id = R.id.subHeaderCalculationDetailsTextView;
      TextView subHeaderCalculationDetailsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subHeaderCalculationDetailsTextView == null) {
        break missingId;
      }

      // Seventeen positional arguments follow, sixteen of them TextViews. Swapping two of them
      // still compiles but binds the wrong view to a field, so their order must track the
      // constructor parameters exactly.
      return new ProjectedLeaveDetailBinding((ConstraintLayout) rootView, balanceLastPayLabel,
          balanceLastPayValue, disclaimerTextView, disclaimerTitleTextView, employeeNameLabel,
          employeeNameValue, headerCalculationDetailsTextView, lessApprovedLeaveNotPaidLabel,
          lessApprovedLeaveNotPaidValue, lessLeaveNotYetApprovedLabel, lessLeaveNotYetApprovedValue,
          plusProjectedLeaveAccrualLabel, plusProjectedLeaveAccrualValue, projectedBalanceLabel,
          projectedBalanceValue, projectedLeaveDetailScrollView, subHeaderCalculationDetailsTextView);
    }
    // After a break, id holds the failed lookup's resource, for example
    // R.id.disclaimerTitleTextView, and getResourceName turns it into the readable name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
