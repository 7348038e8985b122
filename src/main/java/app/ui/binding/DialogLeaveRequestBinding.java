/*
 * Binds the twenty-one required children of R.layout.fragment_dialog_leave_request, plus the root,
 * to final typed fields. inflate builds the layout and defers to bind. bind searches rootView's
 * descendants for each id in turn, wraps the errorView child with NetworkStateBinding.bind, and
 * constructs the object only after all lookups have returned non-null. Any missing id stops bind
 * with a NullPointerException that names it, so the fields need no null checks after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import nz.co.evvano.kiosk.R;

public final class DialogLeaveRequestBinding {
  /**
   * The same object that bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox approveCheckBox;

  @NonNull
  public final TextView approveCheckBoxErrorView;

  /**
   * Filled from the id R.id.datesErrorTextVew, whose spelling differs from this field's name; the
   * layout must use that id for bind to succeed.
   */
  @NonNull
  public final TextView datesErrorTextView;

  @NonNull
  public final EditText daysEditText;

  @NonNull
  public final TextInputLayout daysInputLayout;

  @NonNull
  public final TextView daysTextView;

  /**
   * A NetworkStateBinding built from the errorView child, so its type differs from the plain View
   * found in the layout.
   */
  @NonNull
  public final NetworkStateBinding errorView;

  @NonNull
  public final Button fromDatePickerButton;

  /**
   * Spacer and helper views such as this Space and labelBarrier are required too; dropping either
   * from the layout makes bind throw.
   */
  @NonNull
  public final Space fromDateSpace;

  @NonNull
  public final TextView fromTextView;

  @NonNull
  public final EditText hoursEditText;

  @NonNull
  public final TextInputLayout hoursInputLayout;

  @NonNull
  public final TextView hoursTextView;

  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final ScrollView leaveRequestScrollView;

  /**
   * Declared and looked up as Button, so the view with this id must be a Button or a subclass. A
   * view of another type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final Button leaveTypeListTextView;

  @NonNull
  public final TextView leaveTypeTextView;

  @NonNull
  public final EditText reasonEditText;

  @NonNull
  public final TextInputLayout reasonInputLayout;

  @NonNull
  public final TextView reasonTextView;

  @NonNull
  public final Button submitButton;

  /**
   * Only bind calls this constructor, and only after checking each looked-up view, so no field can
   * be null.
   */
  private DialogLeaveRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox approveCheckBox, @NonNull TextView approveCheckBoxErrorView,
      @NonNull TextView datesErrorTextView, @NonNull EditText daysEditText,
      @NonNull TextInputLayout daysInputLayout, @NonNull TextView daysTextView,
      @NonNull NetworkStateBinding errorView, @NonNull Button fromDatePickerButton,
      @NonNull Space fromDateSpace, @NonNull TextView fromTextView, @NonNull EditText hoursEditText,
      @NonNull TextInputLayout hoursInputLayout, @NonNull TextView hoursTextView,
      @NonNull Barrier labelBarrier, @NonNull ScrollView leaveRequestScrollView,
      @NonNull Button leaveTypeListTextView, @NonNull TextView leaveTypeTextView,
      @NonNull EditText reasonEditText, @NonNull TextInputLayout reasonInputLayout,
      @NonNull TextView reasonTextView, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.approveCheckBox = approveCheckBox;
    this.approveCheckBoxErrorView = approveCheckBoxErrorView;
    this.datesErrorTextView = datesErrorTextView;
    this.daysEditText = daysEditText;
    this.daysInputLayout = daysInputLayout;
    this.daysTextView = daysTextView;
    this.errorView = errorView;
    this.fromDatePickerButton = fromDatePickerButton;
    this.fromDateSpace = fromDateSpace;
    this.fromTextView = fromTextView;
    this.hoursEditText = hoursEditText;
    this.hoursInputLayout = hoursInputLayout;
    this.hoursTextView = hoursTextView;
    this.labelBarrier = labelBarrier;
    this.leaveRequestScrollView = leaveRequestScrollView;
    this.leaveTypeListTextView = leaveTypeListTextView;
    this.leaveTypeTextView = leaveTypeTextView;
    this.reasonEditText = reasonEditText;
    this.reasonInputLayout = reasonInputLayout;
    this.reasonTextView = reasonTextView;
    this.submitButton = submitButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false to LayoutInflater keeps the return value as the inflated root, which bind needs,
   * while parent still provides layout params. The optional addView then attaches the root.
   * Calling with attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DialogLeaveRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_leave_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the return statement casts it. The binding only
   * stores references to rootView and its children.
   */
  @NonNull
  public static DialogLeaveRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The block finishes with a return, so control cannot fall off its end, and the statements
    // after it handle only the missing-view case.
    missingId: {
      // Ids are checked in ascending order of their names. If approveCheckBox and reasonEditText
      // were both missing, only approveCheckBox would appear in the exception message.
      id = R.id.approveCheckBox;
      CheckBox approveCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (approveCheckBox == null) {
        break missingId;
      }

      id = R.id.approveCheckBoxErrorView;
      TextView approveCheckBoxErrorView = ViewBindings.findChildViewById(rootView, id);
      if (approveCheckBoxErrorView == null) {
        break missingId;
      }

      id = R.id.datesErrorTextVew;
      TextView datesErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (datesErrorTextView == null) {
        break missingId;
      }

      id = R.id.daysEditText;
      EditText daysEditText = ViewBindings.findChildViewById(rootView, id);
      if (daysEditText == null) {
        break missingId;
      }

      id = R.id.daysInputLayout;
      TextInputLayout daysInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysInputLayout == null) {
        break missingId;
      }

      id = R.id.daysTextView;
      TextView daysTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysTextView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Reached only when errorView was found; if NetworkStateBinding.bind throws, none of the
      // lookups from fromDatePickerButton onward run.
      NetworkStateBinding binding_errorView = NetworkStateBinding.bind(errorView);

      id = R.id.fromDatePickerButton;
      Button fromDatePickerButton = ViewBindings.findChildViewById(rootView, id);
      if (fromDatePickerButton == null) {
        break missingId;
      }

      id = R.id.fromDateSpace;
      Space fromDateSpace = ViewBindings.findChildViewById(rootView, id);
      if (fromDateSpace == null) {
        break missingId;
      }

      id = R.id.fromTextView;
      TextView fromTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromTextView == null) {
        break missingId;
      }

      id = R.id.hoursEditText;
      EditText hoursEditText = ViewBindings.findChildViewById(rootView, id);
      if (hoursEditText == null) {
        break missingId;
      }

      id = R.id.hoursInputLayout;
      TextInputLayout hoursInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (hoursInputLayout == null) {
        break missingId;
      }

      id = R.id.hoursTextView;
      TextView hoursTextView = ViewBindings.findChildViewById(rootView, id);
      if (hoursTextView == null) {
        break missingId;
      }

      id = R.id.labelBarrier;
      Barrier labelBarrier = ViewBindings.findChildViewById(rootView, id);
      if (labelBarrier == null) {
        break missingId;
      }

      id = R.id.leaveRequestScrollView;
      ScrollView leaveRequestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (leaveRequestScrollView == null) {
        break missingId;
      }

      id = R.id.leaveTypeListTextView;
      Button leaveTypeListTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveTypeListTextView == null) {
        break missingId;
      }

      id = R.id.leaveTypeTextView;
      TextView leaveTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveTypeTextView == null) {
        break missingId;
      }

      id = R.id.reasonEditText;
      EditText reasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (reasonEditText == null) {
        break missingId;
      }

      id = R.id.reasonInputLayout;
      TextInputLayout reasonInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonInputLayout == null) {
        break missingId;
      }

      id = R.id.reasonTextView;
      TextView reasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Several neighbours
      // share a type, such as daysEditText and hoursEditText, so a swap would still compile and
      // put the wrong view in a field.
      return new DialogLeaveRequestBinding((ConstraintLayout) rootView, approveCheckBox,
          approveCheckBoxErrorView, datesErrorTextView, daysEditText, daysInputLayout, daysTextView,
          binding_errorView, fromDatePickerButton, fromDateSpace, fromTextView, hoursEditText,
          hoursInputLayout, hoursTextView, labelBarrier, leaveRequestScrollView,
          leaveTypeListTextView, leaveTypeTextView, reasonEditText, reasonInputLayout,
          reasonTextView, submitButton);
    }
    // getResourceName maps the stored numeric id to its full resource name so the message is
    // readable, for example ending in :id/submitButton when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
