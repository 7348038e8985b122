/*
 * Binds the two-factor entry layout, rooted at a ScrollView, to a card, several text views, a
 * progress bar, a code entry field with its TextInputLayout, and a verify button. inflate builds
 * the tree from fragment_2fa_entry and hands it to bind. bind checks ten ids in order and
 * constructs the immutable binding only if every one resolves. Otherwise it throws with the first
 * missing id's resource name, so no caller sees a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import nz.co.evvano.kiosk.R;

public final class TwoFactorEntryBinding {
  private final ScrollView rootView;

  public final CardView cardView;

  public final TextView emergencyTextView;

  public final TextView instructionsTextView;

  /**
   * ContentLoadingProgressBar delays showing itself and, once shown, stays visible for a minimum
   * time, so hide may not take effect at once.
   */
  public final ContentLoadingProgressBar loadingIndicator;

  public final TextView loginTextView;

  public final TextView setup2FATextView;

  public final TextView titleTextView;

  /**
   * Both the EditText and its TextInputLayout are bound as separate fields, so the text field is
   * reachable directly as well as through the layout.
   */
  public final EditText twoFAEntryEditText;

  public final TextInputLayout twoFAEntryInputLayout;

  public final Button verifyButton;

  private TwoFactorEntryBinding(ScrollView rootView, CardView cardView,
      TextView emergencyTextView, TextView instructionsTextView,
      ContentLoadingProgressBar loadingIndicator, TextView loginTextView,
      TextView setup2FATextView, TextView titleTextView, EditText twoFAEntryEditText,
      TextInputLayout twoFAEntryInputLayout, Button verifyButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.emergencyTextView = emergencyTextView;
    this.instructionsTextView = instructionsTextView;
    this.loadingIndicator = loadingIndicator;
    this.loginTextView = loginTextView;
    this.setup2FATextView = setup2FATextView;
    this.titleTextView = titleTextView;
    this.twoFAEntryEditText = twoFAEntryEditText;
    this.twoFAEntryInputLayout = twoFAEntryInputLayout;
    this.verifyButton = verifyButton;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static TwoFactorEntryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is not attached during inflation; attachment, if asked for, happens by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_2fa_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TwoFactorEntryBinding bind(View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    missingId: {
      // The id is cardView2 while the field is cardView, so an error message names cardView2.
      id = R.id.cardView2;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.emergencyTextView;
      TextView emergencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyTextView == null) {
        break missingId;
      }

      id = R.id.instructionsTextView;
      TextView instructionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionsTextView == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      // A progress bar is expected here; the same id name is a CardView in DashboardBinding
      // because each layout declares its own view.
      ContentLoadingProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loginTextView;
      TextView loginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTextView == null) {
        break missingId;
      }

      id = R.id.setup2FATextView;
      TextView setup2FATextView = ViewBindings.findChildViewById(rootView, id);
      if (setup2FATextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.twoFAEntryEditText;
      EditText twoFAEntryEditText = ViewBindings.findChildViewById(rootView, id);
      if (twoFAEntryEditText == null) {
        break missingId;
      }

      id = R.id.twoFAEntryInputLayout;
      TextInputLayout twoFAEntryInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoFAEntryInputLayout == null) {
        break missingId;
      }

      id = R.id.verifyButton;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // The root must be a ScrollView, or the cast throws ClassCastException.
      return new TwoFactorEntryBinding((ScrollView) rootView, cardView, emergencyTextView,
          instructionsTextView, loadingIndicator, loginTextView, setup2FATextView, titleTextView,
          twoFAEntryEditText, twoFAEntryInputLayout, verifyButton);
    }
    // id is the last value assigned before the failed check, for example verifyButton when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
