/*
 * Inflates the PIN entry screen, a ScrollView holding ten required children. These include a
 * PinEntryEditText field, a ContentLoadingProgressBar, a relink button and several text views.
 * bind checks each id in order and builds the binding only when all ten are found. inflate is the
 * usual entry point, and bind can also be given an already inflated root directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import nz.co.evvano.kiosk.R;

import androidx.viewbinding.ViewBindings;

public final class PinEntryBinding {
  /**
   * The root is cast to ScrollView only after every child lookup succeeds, so a root of the wrong
   * type fails last, with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView emergencyTextView;

  @NonNull
  public final TextView environmentTextView;

  @NonNull
  public final TextView instructionsTextView;

  /**
   * Here the loadingIndicator id is cast to ContentLoadingProgressBar, while LinkAccountBinding
   * casts the same id to a different indicator class; the cast must match this layout's widget.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingIndicator;

  @NonNull
  public final ImageView logoView;

  /**
   * The PIN field is a PinEntryEditText from a separate library, and the cast at lookup requires
   * exactly that class or a subclass.
   */
  @NonNull
  public final PinEntryEditText pinEntryEditText;

  @NonNull
  public final Button relinkAccountButton;

  @NonNull
  public final TextView versionTextView;

  /**
   * Filled from the id named view and kept as a plain View, so no type check is made on it.
   */
  @NonNull
  public final View spacerView;

  private PinEntryBinding(@NonNull ScrollView rootView, @NonNull CardView cardView,
      @NonNull TextView emergencyTextView, @NonNull TextView environmentTextView,
      @NonNull TextView instructionsTextView, @NonNull ContentLoadingProgressBar loadingIndicator,
      @NonNull ImageView logoView, @NonNull PinEntryEditText pinEntryEditText,
      @NonNull Button relinkAccountButton, @NonNull TextView versionTextView,
      @NonNull View spacerView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.emergencyTextView = emergencyTextView;
    this.environmentTextView = environmentTextView;
    this.instructionsTextView = instructionsTextView;
    this.loadingIndicator = loadingIndicator;
    this.logoView = logoView;
    this.pinEntryEditText = pinEntryEditText;
    this.relinkAccountButton = relinkAccountButton;
    this.versionTextView = versionTextView;
    this.spacerView = spacerView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PinEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. With false, the parent still shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_pin_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinEntryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // cardView2, emergencyTextView, loadingIndicator, logoView, versionTextView and view are
      // also used by LinkAccountBinding. The two layouts share these id names, but each is
      // resolved only within its own root.
      id = R.id.cardView2;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.emergencyTextView;
      TextView emergencyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emergencyTextView == null) {
        break missingId;
      }

      id = R.id.environmentTextView;
      TextView environmentTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (environmentTextView == null) {
        break missingId;
      }

      id = R.id.instructionsTextView;
      TextView instructionsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (instructionsTextView == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ContentLoadingProgressBar loadingIndicator = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.logoView;
      ImageView logoView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.pinEntryEditText;
      // A failed cast on this line throws ClassCastException before the null check can run, so a
      // wrong widget type is not reported as a missing view.
      PinEntryEditText pinEntryEditText = (PinEntryEditText) ViewBindings.findChildViewById(rootView, id);
      if (pinEntryEditText == null) {
        break missingId;
      }

      id = R.id.relinkAccountButton;
      Button relinkAccountButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (relinkAccountButton == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      id = R.id.view;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      // Arguments are positional, and four of them are TextViews next to each other. Keeping their
      // order in step with the constructor parameters is what puts each view in the right field.
      return new PinEntryBinding((ScrollView) rootView, cardView, emergencyTextView,
          environmentTextView, instructionsTextView, loadingIndicator, logoView, pinEntryEditText,
          relinkAccountButton, versionTextView, spacerView);
    }
    // If relinkAccountButton is missing, id still holds R.id.relinkAccountButton here, and that
    // name is what the exception carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
