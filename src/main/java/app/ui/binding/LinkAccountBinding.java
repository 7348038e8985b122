/*
 * Inflates the account-linking screen, whose root is a ScrollView, and binds fifteen child views.
 * These cover the logo, a card, the username and password fields with their input layouts, the
 * login button, a loading indicator and several text views. inflate inflates detached and
 * optionally attaches the root, then bind looks each id up in a fixed order, casting each view to
 * the expected widget class. The binding is constructed only once every lookup has succeeded. A
 * missing id aborts with a NullPointerException that names it, while a view of the wrong class
 * aborts with a ClassCastException from the cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.wang.avi.AVLoadingIndicatorView;

import nz.co.evvano.kiosk.R;

import androidx.viewbinding.ViewBindings;

public final class LinkAccountBinding {
  /**
   * bind casts the passed view to ScrollView only in the final constructor call. A root of another
   * type therefore passes every child check and then fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Filled from the cardView2 id, so the field name and the id differ.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView emergencyTextView;

  /**
   * The loadingIndicator id must hold an AVLoadingIndicatorView in this layout. PinEntryBinding
   * casts the same id to ContentLoadingProgressBar, so each layout decides the class
   * independently.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginTextView;

  @NonNull
  public final ImageView logoView;

  /**
   * Both edit texts and their TextInputLayouts are looked up directly by their own ids. Each text
   * field is therefore a required separate view, not something reached through its input layout.
   */
  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextView resetTextView;

  @NonNull
  public final EditText usernameEditText;

  @NonNull
  public final TextInputLayout usernameInputLayout;

  @NonNull
  public final TextView versionTextView;

  /**
   * Filled from the id named view and kept as a plain View. No cast is applied, so any widget type
   * under that id is accepted.
   */
  @NonNull
  public final View spacerView;

  @NonNull
  public final TextView welcomeTextView;

  private LinkAccountBinding(@NonNull ScrollView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView emergencyTextView,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull Button loginButton,
      @NonNull TextView loginTextView, @NonNull ImageView logoView,
      @NonNull EditText passwordEditText, @NonNull TextInputLayout passwordInputLayout,
      @NonNull TextView resetTextView, @NonNull EditText usernameEditText,
      @NonNull TextInputLayout usernameInputLayout, @NonNull TextView versionTextView,
      @NonNull View spacerView, @NonNull TextView welcomeTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.emergencyTextView = emergencyTextView;
    this.loadingIndicator = loadingIndicator;
    this.loginButton = loginButton;
    this.loginTextView = loginTextView;
    this.logoView = logoView;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.resetTextView = resetTextView;
    this.usernameEditText = usernameEditText;
    this.usernameInputLayout = usernameInputLayout;
    this.versionTextView = versionTextView;
    this.spacerView = spacerView;
    this.welcomeTextView = welcomeTextView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The root is added afterwards, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_link_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Lookups run in constructor order. If both cardView2 and welcomeTextView are missing, only
      // cardView2 is reported, because the break happens at the first failure.
      id = R.id.cardView2;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.emergencyTextView;
      TextView emergencyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emergencyTextView == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      AVLoadingIndicatorView loadingIndicator = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginTextView;
      TextView loginTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginTextView == null) {
        break missingId;
      }

      id = R.id.logoView;
      ImageView logoView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.resetTextView;
      TextView resetTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resetTextView == null) {
        break missingId;
      }

      id = R.id.usernameEditText;
      EditText usernameEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      id = R.id.usernameInputLayout;
      TextInputLayout usernameInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // This is the one lookup without a cast, matching the plain View type of spacerView.
      id = R.id.view;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.welcomeTextView;
      TextView welcomeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (welcomeTextView == null) {
        break missingId;
      }

      // The sixteen constructor arguments are positional, and several share the TextView type.
      // Swapping two of them would still compile but would store the wrong view in a field.
      return new LinkAccountBinding((ScrollView) rootView, cardView, constraintLayout,
          emergencyTextView, loadingIndicator, loginButton, loginTextView, logoView,
          passwordEditText, passwordInputLayout, resetTextView, usernameEditText,
          usernameInputLayout, versionTextView, spacerView, welcomeTextView);
    }
    // If passwordInputLayout were absent, id would still hold R.id.passwordInputLayout here, and
    // its full resource name would be appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
