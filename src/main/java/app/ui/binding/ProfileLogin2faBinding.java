/*
 * Inflates the two-factor verification screen, rooted at a LinearLayout. bind collects its title,
 * setup2FA and cancel text views, a card with the code field and its input layout, and a verify
 * button. It walks the required ids in order and returns a binding only when each one is found;
 * otherwise it throws with the first missing id's resource name. One field, containerLayout, is
 * never looked up, because it is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import nz.co.evvano.kiosk.R;

import androidx.viewbinding.ViewBindings;

public final class ProfileLogin2faBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The same instance as the private root, so containerLayout and getRoot() return one object.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView setup2FATextView;

  /**
   * Filled from the generic title id rather than an id matching the field name.
   */
  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final CardView twoFACardView;

  /**
   * twoFAEditText and twoFAInputLayout are bound independently by their own ids, so both must
   * exist in the layout.
   */
  @NonNull
  public final EditText twoFAEditText;

  @NonNull
  public final TextInputLayout twoFAInputLayout;

  @NonNull
  public final Button verifyButton;

  private ProfileLogin2faBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTextView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout containerLayout,
      @NonNull TextView setup2FATextView, @NonNull TextView titleTextView,
      @NonNull CardView twoFACardView, @NonNull EditText twoFAEditText,
      @NonNull TextInputLayout twoFAInputLayout, @NonNull Button verifyButton) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.constraintLayout = constraintLayout;
    this.containerLayout = containerLayout;
    this.setup2FATextView = setup2FATextView;
    this.titleTextView = titleTextView;
    this.twoFACardView = twoFACardView;
    this.twoFAEditText = twoFAEditText;
    this.twoFAInputLayout = twoFAInputLayout;
    this.verifyButton = verifyButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLogin2faBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. When attachToParent is true, the root is added
    // below, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.fragment_profile_login_2fa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLogin2faBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.cancelTextView;
      TextView cancelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The root is cast midway through the lookups. A root that is not a LinearLayout passes the
      // cancelTextView and constraintLayout checks and then fails here with ClassCastException,
      // before setup2FATextView is looked up.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.setup2FATextView;
      TextView setup2FATextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (setup2FATextView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.twoFACardView;
      CardView twoFACardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (twoFACardView == null) {
        break missingId;
      }

      id = R.id.twoFAEditText;
      EditText twoFAEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (twoFAEditText == null) {
        break missingId;
      }

      id = R.id.twoFAInputLayout;
      TextInputLayout twoFAInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (twoFAInputLayout == null) {
        break missingId;
      }

      id = R.id.verifyButton;
      Button verifyButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // The root is cast a second time here for the private field, so that field and
      // containerLayout hold the same reference.
      return new ProfileLogin2faBinding((LinearLayout) rootView, cancelTextView,
          constraintLayout, containerLayout, setup2FATextView, titleTextView, twoFACardView,
          twoFAEditText, twoFAInputLayout, verifyButton);
    }
    // If verifyButton is absent, the break leaves id at R.id.verifyButton, and that entry's
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
