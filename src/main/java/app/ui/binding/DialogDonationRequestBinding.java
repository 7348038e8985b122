/*
 * Holds typed references to the children of R.layout.fragment_dialog_donation_request so callers
 * reach them without repeated lookups. inflate builds the layout and hands its root to bind. bind
 * looks up each required child by id, wraps the errorView child with NetworkStateBinding.bind, and
 * calls the private constructor only after every lookup succeeds. Because bind throws at the first
 * lookup that returns null, an instance exists only when all fifteen children were found, so every
 * field can be final and non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import nz.co.evvano.kiosk.R;

public final class DialogDonationRequestBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final TextInputLayout amountInputLayout;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final Button charityListButton;

  @NonNull
  public final TextView charityTextView;

  @NonNull
  public final Switch contactSwitch;

  @NonNull
  public final TextView contactTextView;

  @NonNull
  public final ScrollView donationRequestScrollView;

  /**
   * Typed as NetworkStateBinding rather than View, because bind passes the found view to
   * NetworkStateBinding.bind and stores what that call returns.
   */
  @NonNull
  public final NetworkStateBinding errorView;

  @NonNull
  public final RadioGroup frequencyRadioGroup;

  @NonNull
  public final TextView frequencyTextView;

  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final RadioButton oneOff;

  @NonNull
  public final RadioButton recurring;

  @NonNull
  public final Button submitButton;

  /**
   * Private, so instances come only from bind, which has already checked that each looked-up
   * argument is non-null.
   */
  private DialogDonationRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText amountEditText, @NonNull TextInputLayout amountInputLayout,
      @NonNull TextView amountTextView, @NonNull Button charityListButton,
      @NonNull TextView charityTextView, @NonNull Switch contactSwitch,
      @NonNull TextView contactTextView, @NonNull ScrollView donationRequestScrollView,
      @NonNull NetworkStateBinding errorView, @NonNull RadioGroup frequencyRadioGroup,
      @NonNull TextView frequencyTextView, @NonNull Barrier labelBarrier,
      @NonNull RadioButton oneOff, @NonNull RadioButton recurring, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.amountInputLayout = amountInputLayout;
    this.amountTextView = amountTextView;
    this.charityListButton = charityListButton;
    this.charityTextView = charityTextView;
    this.contactSwitch = contactSwitch;
    this.contactTextView = contactTextView;
    this.donationRequestScrollView = donationRequestScrollView;
    this.errorView = errorView;
    this.frequencyRadioGroup = frequencyRadioGroup;
    this.frequencyTextView = frequencyTextView;
    this.labelBarrier = labelBarrier;
    this.oneOff = oneOff;
    this.recurring = recurring;
    this.submitButton = submitButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when a parent is given. The parent still supplies layout
   * params for the root, and the call returns the inflated view rather than the parent, which bind
   * needs. addView then attaches it only when asked. When attachToParent is true, parent must not
   * be null, because addView is called on it.
   */
  @NonNull
  public static DialogDonationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_donation_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a ConstraintLayout that contains every required id; otherwise the cast
   * in the return statement fails with ClassCastException. Lookups search the descendants of
   * rootView, not rootView itself.
   */
  @NonNull
  public static DialogDonationRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, which
    // means a lookup failed.
    missingId: {
      // Each step sets id before searching, so after a break id still names the view that was not
      // found. Lookups run in a fixed order and stop at the first miss: if both contactSwitch and
      // submitButton were absent, only contactSwitch would be reported.
      id = R.id.amountEditText;
      EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.amountInputLayout;
      TextInputLayout amountInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountInputLayout == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.charityListButton;
      Button charityListButton = ViewBindings.findChildViewById(rootView, id);
      if (charityListButton == null) {
        break missingId;
      }

      id = R.id.charityTextView;
      TextView charityTextView = ViewBindings.findChildViewById(rootView, id);
      if (charityTextView == null) {
        break missingId;
      }

      id = R.id.contactSwitch;
      Switch contactSwitch = ViewBindings.findChildViewById(rootView, id);
      if (contactSwitch == null) {
        break missingId;
      }

      id = R.id.contactTextView;
      TextView contactTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactTextView == null) {
        break missingId;
      }

      id = R.id.donationRequestScrollView;
      ScrollView donationRequestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (donationRequestScrollView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Runs only after the null check above, so NetworkStateBinding.bind never receives null.
      NetworkStateBinding binding_errorView = NetworkStateBinding.bind(errorView);

      id = R.id.frequencyRadioGroup;
      RadioGroup frequencyRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (frequencyRadioGroup == null) {
        break missingId;
      }

      id = R.id.frequencyTextView;
      TextView frequencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextView == null) {
        break missingId;
      }

      id = R.id.labelBarrier;
      Barrier labelBarrier = ViewBindings.findChildViewById(rootView, id);
      if (labelBarrier == null) {
        break missingId;
      }

      id = R.id.oneOff;
      RadioButton oneOff = ViewBindings.findChildViewById(rootView, id);
      if (oneOff == null) {
        break missingId;
      }

      id = R.id.recurring;
      RadioButton recurring = ViewBindings.findChildViewById(rootView, id);
      if (recurring == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new DialogDonationRequestBinding((ConstraintLayout) rootView, amountEditText,
          amountInputLayout, amountTextView, charityListButton, charityTextView, contactSwitch,
          contactTextView, donationRequestScrollView, binding_errorView, frequencyRadioGroup,
          frequencyTextView, labelBarrier, oneOff, recurring, submitButton);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
