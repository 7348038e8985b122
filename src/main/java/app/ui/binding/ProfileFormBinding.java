/*
 * Binds the views of the fragment_dialog_profile_form layout, an address and phone form, to typed
 * public fields in one pass. Callers either call inflate, which inflates the layout and then calls
 * bind, or pass an already inflated root straight to bind. bind looks up every required view under
 * the root, turns the errorView include into a nested NetworkStateBinding and passes everything to
 * the private constructor. If any required id is absent, no binding is created and a
 * NullPointerException names the first missing id. Apart from the root, no field is ever null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import nz.co.evvano.kiosk.R;

public final class ProfileFormBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout. getRoot returns it so the
   * caller can attach or show the whole form.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText address1EditText;

  @NonNull
  public final TextView address1ErrorTextView;

  @NonNull
  public final TextInputLayout address1InputLayout;

  @NonNull
  public final TextView address1TextView;

  @NonNull
  public final EditText address2EditText;

  @NonNull
  public final TextInputLayout address2InputLayout;

  @NonNull
  public final TextView address2TextView;

  @NonNull
  public final EditText cityEditText;

  @NonNull
  public final TextView cityErrorTextView;

  @NonNull
  public final TextInputLayout cityInputLayout;

  @NonNull
  public final TextView cityTextView;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final TextView countryTextView;

  /**
   * Holds the binding built from the included network-state layout rather than the raw view, so
   * callers reach that layout's own views through this object.
   */
  @NonNull
  public final NetworkStateBinding errorView;

  /**
   * A ConstraintLayout Barrier is a helper that takes its position from the views it references.
   * It is still looked up by id like any other view, so removing it from the layout makes bind
   * fail.
   */
  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final TextView postcodeErrorTextView;

  @NonNull
  public final EditText postcodeNzEditText;

  @NonNull
  public final TextInputLayout postcodeNzInputLayout;

  @NonNull
  public final TextView postcodeNzTextView;

  @NonNull
  public final Spinner postcodeSpinner;

  @NonNull
  public final TextView postcodeTextView;

  @NonNull
  public final ScrollView profileScrollView;

  @NonNull
  public final TextView stateErrorTextView;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final TextView stateTextView;

  @NonNull
  public final TextView suburbAuTextView;

  @NonNull
  public final EditText suburbEditText;

  @NonNull
  public final TextView suburbErrorTextView;

  @NonNull
  public final TextInputLayout suburbInputLayout;

  @NonNull
  public final TextView suburbTextView;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has succeeded.
   * The argument order must match the call at the end of bind exactly, because many parameters
   * share a type and a swap would still compile.
   */
  private ProfileFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText address1EditText, @NonNull TextView address1ErrorTextView,
      @NonNull TextInputLayout address1InputLayout, @NonNull TextView address1TextView,
      @NonNull EditText address2EditText, @NonNull TextInputLayout address2InputLayout,
      @NonNull TextView address2TextView, @NonNull EditText cityEditText,
      @NonNull TextView cityErrorTextView, @NonNull TextInputLayout cityInputLayout,
      @NonNull TextView cityTextView, @NonNull Spinner countrySpinner,
      @NonNull TextView countryTextView, @NonNull NetworkStateBinding errorView,
      @NonNull Barrier labelBarrier, @NonNull EditText phoneEditText,
      @NonNull TextInputLayout phoneInputLayout, @NonNull TextView phoneTextView,
      @NonNull TextView postcodeErrorTextView, @NonNull EditText postcodeNzEditText,
      @NonNull TextInputLayout postcodeNzInputLayout, @NonNull TextView postcodeNzTextView,
      @NonNull Spinner postcodeSpinner, @NonNull TextView postcodeTextView,
      @NonNull ScrollView profileScrollView, @NonNull TextView stateErrorTextView,
      @NonNull Spinner stateSpinner, @NonNull TextView stateTextView,
      @NonNull TextView suburbAuTextView, @NonNull EditText suburbEditText,
      @NonNull TextView suburbErrorTextView, @NonNull TextInputLayout suburbInputLayout,
      @NonNull TextView suburbTextView) {
    this.rootView = rootView;
    this.address1EditText = address1EditText;
    this.address1ErrorTextView = address1ErrorTextView;
    this.address1InputLayout = address1InputLayout;
    this.address1TextView = address1TextView;
    this.address2EditText = address2EditText;
    this.address2InputLayout = address2InputLayout;
    this.address2TextView = address2TextView;
    this.cityEditText = cityEditText;
    this.cityErrorTextView = cityErrorTextView;
    this.cityInputLayout = cityInputLayout;
    this.cityTextView = cityTextView;
    this.countrySpinner = countrySpinner;
    this.countryTextView = countryTextView;
    this.errorView = errorView;
    this.labelBarrier = labelBarrier;
    this.phoneEditText = phoneEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneTextView = phoneTextView;
    this.postcodeErrorTextView = postcodeErrorTextView;
    this.postcodeNzEditText = postcodeNzEditText;
    this.postcodeNzInputLayout = postcodeNzInputLayout;
    this.postcodeNzTextView = postcodeNzTextView;
    this.postcodeSpinner = postcodeSpinner;
    this.postcodeTextView = postcodeTextView;
    this.profileScrollView = profileScrollView;
    this.stateErrorTextView = stateErrorTextView;
    this.stateSpinner = stateSpinner;
    this.stateTextView = stateTextView;
    this.suburbAuTextView = suburbAuTextView;
    this.suburbEditText = suburbEditText;
    this.suburbErrorTextView = suburbErrorTextView;
    this.suburbInputLayout = suburbInputLayout;
    this.suburbTextView = suburbTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the form layout and returns its binding. If attachToParent is true, parent must be
   * non-null, because the root is added to it directly.
   */
  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the inflater returns the layout's own root and not
    // the parent. Giving parent to inflate still lets the inflater build layout params for the
    // root that suit that parent type.
    View root = inflater.inflate(R.layout.fragment_dialog_profile_form, parent, false);
    // Attaching is done by hand after inflation, so the view that reaches bind is always the form
    // root and never the parent container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in alphabetical order of id name and stops at the first one that is
   * missing. For example, if address1EditText is found but address1ErrorTextView is not, the
   * exception names address1ErrorTextView and nothing after it is looked up. The final cast needs
   * rootView to be a ConstraintLayout.
   */
  @NonNull
  public static ProfileFormBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after an early exit it still holds the id of the view that
    // was not found.
    int id;
    // Every null lookup breaks out of this block and skips the return inside it. Control then
    // reaches the single error path below, so no partial binding ever escapes.
    missingId: {
      id = R.id.address1EditText;
      // ViewBindings.findChildViewById searches the views under rootView for the id and returns
      // null when none matches. The result is typed by the variable it is assigned to, so a view
      // of a different class under this id fails with a ClassCastException rather than null.
      EditText address1EditText = ViewBindings.findChildViewById(rootView, id);
      if (address1EditText == null) {
        break missingId;
      }

      id = R.id.address1ErrorTextView;
      TextView address1ErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (address1ErrorTextView == null) {
        break missingId;
      }

      id = R.id.address1InputLayout;
      TextInputLayout address1InputLayout = ViewBindings.findChildViewById(rootView, id);
      if (address1InputLayout == null) {
        break missingId;
      }

      id = R.id.address1TextView;
      TextView address1TextView = ViewBindings.findChildViewById(rootView, id);
      if (address1TextView == null) {
        break missingId;
      }

      id = R.id.address2EditText;
      EditText address2EditText = ViewBindings.findChildViewById(rootView, id);
      if (address2EditText == null) {
        break missingId;
      }

      id = R.id.address2InputLayout;
      TextInputLayout address2InputLayout = ViewBindings.findChildViewById(rootView, id);
      if (address2InputLayout == null) {
        break missingId;
      }

      id = R.id.address2TextView;
      TextView address2TextView = ViewBindings.findChildViewById(rootView, id);
      if (address2TextView == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      EditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.cityErrorTextView;
      TextView cityErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityErrorTextView == null) {
        break missingId;
      }

      id = R.id.cityInputLayout;
      TextInputLayout cityInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityInputLayout == null) {
        break missingId;
      }

      id = R.id.cityTextView;
      TextView cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.countryTextView;
      TextView countryTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryTextView == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Looked up as a plain View because only the root of the included layout is needed here, not
      // its concrete class.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The nested bind is called only after the include root is known to be non-null. Its result
      // is what the constructor stores in errorView.
      NetworkStateBinding binding_errorView = NetworkStateBinding.bind(errorView);

      id = R.id.labelBarrier;
      Barrier labelBarrier = ViewBindings.findChildViewById(rootView, id);
      if (labelBarrier == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.postcodeErrorTextView;
      TextView postcodeErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (postcodeErrorTextView == null) {
        break missingId;
      }

      id = R.id.postcodeNzEditText;
      EditText postcodeNzEditText = ViewBindings.findChildViewById(rootView, id);
      if (postcodeNzEditText == null) {
        break missingId;
      }

      id = R.id.postcodeNzInputLayout;
      TextInputLayout postcodeNzInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (postcodeNzInputLayout == null) {
        break missingId;
      }

      id = R.id.postcodeNzTextView;
      TextView postcodeNzTextView = ViewBindings.findChildViewById(rootView, id);
      if (postcodeNzTextView == null) {
        break missingId;
      }

      id = R.id.postcodeSpinner;
      Spinner postcodeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (postcodeSpinner == null) {
        break missingId;
      }

      id = R.id.postcodeTextView;
      TextView postcodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (postcodeTextView == null) {
        break missingId;
      }

      id = R.id.profileScrollView;
      ScrollView profileScrollView = ViewBindings.findChildViewById(rootView, id);
      if (profileScrollView == null) {
        break missingId;
      }

      id = R.id.stateErrorTextView;
      TextView stateErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateErrorTextView == null) {
        break missingId;
      }

      id = R.id.stateSpinner;
      Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.stateTextView;
      TextView stateTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      id = R.id.suburbAuTextView;
      TextView suburbAuTextView = ViewBindings.findChildViewById(rootView, id);
      if (suburbAuTextView == null) {
        break missingId;
      }

      id = R.id.suburbEditText;
      EditText suburbEditText = ViewBindings.findChildViewById(rootView, id);
      if (suburbEditText == null) {
        break missingId;
      }

      id = R.id.suburbErrorTextView;
      TextView suburbErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (suburbErrorTextView == null) {
        break missingId;
      }

      id = R.id.suburbInputLayout;
      TextInputLayout suburbInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (suburbInputLayout == null) {
        break missingId;
      }

      id = R.id.suburbTextView;
      TextView suburbTextView = ViewBindings.findChildViewById(rootView, id);
      if (suburbTextView == null) {
        break missingId;
      }

      // rootView is already known to hold every required child, so the only thing left that can
      // fail here is the cast to ConstraintLayout.
      return new ProfileFormBinding((ConstraintLayout) rootView, address1EditText,
          address1ErrorTextView, address1InputLayout, address1TextView, address2EditText,
          address2InputLayout, address2TextView, cityEditText, cityErrorTextView, cityInputLayout,
          cityTextView, countrySpinner, countryTextView, binding_errorView, labelBarrier,
          phoneEditText, phoneInputLayout, phoneTextView, postcodeErrorTextView, postcodeNzEditText,
          postcodeNzInputLayout, postcodeNzTextView, postcodeSpinner, postcodeTextView,
          profileScrollView, stateErrorTextView, stateSpinner, stateTextView, suburbAuTextView,
          suburbEditText, suburbErrorTextView, suburbInputLayout, suburbTextView);
    }
    // Resources.getResourceName gives the full package-qualified name of the id, which is clearer
    // than the raw integer in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from the single exit below the block, with a message built from the resource name of
    // the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
