/*
 * Binds the update version layout, rooted at a ConstraintLayout, to two text views, an update
 * button and an inner ConstraintLayout. Callers can use the one-argument inflate, which passes no
 * parent. They can also use the three-argument form, which inflates activity_update_version and
 * delegates to bind. bind resolves the four ids in order and throws, naming the first absent one,
 * before any binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import nz.co.evvano.kiosk.R;

public final class UpdateVersionBinding {
  private final ConstraintLayout rootView;

  public final TextView textView;

  public final TextView titleTextView;

  public final Button updateButton;

  /**
   * An inner ConstraintLayout found by the update_version id, separate from the root returned by
   * getRoot.
   */
  public final ConstraintLayout updateVersionLayout;

  private UpdateVersionBinding(ConstraintLayout rootView, TextView textView,
      TextView titleTextView, Button updateButton, ConstraintLayout updateVersionLayout) {
    this.rootView = rootView;
    this.textView = textView;
    this.titleTextView = titleTextView;
    this.updateButton = updateButton;
    this.updateVersionLayout = updateVersionLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UpdateVersionBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent,
    // and addView is never reached, so the null is safe to pass.
    return inflate(inflater, null, false);
  }

  public static UpdateVersionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UpdateVersionBinding bind(View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.updateButton;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The id uses an underscore (update_version) while the field is updateVersionLayout, so an
      // error names update_version.
      id = R.id.update_version;
      ConstraintLayout updateVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionLayout == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new UpdateVersionBinding((ConstraintLayout) rootView, textView, titleTextView,
          updateButton, updateVersionLayout);
    }
    // If a lookup failed, id holds that step's value, and the message reads like "Missing required
    // view with ID: " followed by the package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
