/*
 * Holds the views of the manager-account login form, typed as the layout declares them. inflate
 * builds the layout and hands its root to bind. bind looks up each required child by id in a fixed
 * order and builds the holder only when all seven are found. When one is missing, it throws a
 * NullPointerException that names the first missing id, so callers get either a full binding or an
 * exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import nz.co.evvano.kiosk.R;

/**
 * Holds the views of fragment_login_approver, the manager-account login form.
 */
public final class LoginApproverBinding {
  /**
   * The layout's top view, handed out by getRoot; the other fields are children found inside it.
   */
  private final ScrollView rootView;

  public final TextView errorText;

  public final Button loginButton;

  public final EditText passwordInput;

  public final TextInputLayout passwordLayout;

  /**
   * Typed as a plain View, so the layout may use any kind of view for it.
   */
  public final View resetPasswordButton;

  public final EditText usernameInput;

  public final TextInputLayout usernameLayout;

  private LoginApproverBinding(ScrollView rootView, TextView errorText, Button loginButton,
      EditText passwordInput, TextInputLayout passwordLayout, View resetPasswordButton,
      EditText usernameInput, TextInputLayout usernameLayout) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.resetPasswordButton = resetPasswordButton;
    this.usernameInput = usernameInput;
    this.usernameLayout = usernameLayout;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static LoginApproverBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes the parent but not attaching, so the root gets the parent's layout params while the
    // returned view stays the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_login_approver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginApproverBinding bind(View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the view that was
    // missing, and the code after the block reports it.
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.resetPasswordButton;
      View resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      id = R.id.usernameInput;
      EditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.usernameLayout;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      // Casts the root without a check, so a layout whose top view is not a ScrollView fails here
      // with a ClassCastException.
      return new LoginApproverBinding((ScrollView) rootView, errorText, loginButton, passwordInput,
          passwordLayout, resetPasswordButton, usernameInput, usernameLayout);
    }
    // Turns the id into its full resource name (package, type and entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
