/*
 * Binds a network state layout rooted at a ConstraintLayout to two image views and three text
 * views. bind is the sole factory: it resolves logoImage, networkImageView, pullDownTextView,
 * subtitleTextView and titleTextView in that order. It returns a binding only if all five exist;
 * otherwise it throws a NullPointerException naming the first id not found. There is no inflate
 * method, so callers supply an already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import nz.co.evvano.kiosk.R;

public final class NetworkStateBinding {
  private final ConstraintLayout rootView;

  public final ImageView logoImage;

  public final ImageView networkImageView;

  public final TextView pullDownTextView;

  public final TextView subtitleTextView;

  public final TextView titleTextView;

  private NetworkStateBinding(ConstraintLayout rootView, ImageView logoImage,
      ImageView networkImageView, TextView pullDownTextView, TextView subtitleTextView,
      TextView titleTextView) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.networkImageView = networkImageView;
    this.pullDownTextView = pullDownTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Order of lookups fixes which id is reported: if both logoImage and titleTextView are absent,
   * the message names logoImage.
   */
  public static NetworkStateBinding bind(View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.networkImageView;
      ImageView networkImageView = ViewBindings.findChildViewById(rootView, id);
      if (networkImageView == null) {
        break missingId;
      }

      id = R.id.pullDownTextView;
      TextView pullDownTextView = ViewBindings.findChildViewById(rootView, id);
      if (pullDownTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new NetworkStateBinding((ConstraintLayout) rootView, logoImage, networkImageView,
          pullDownTextView, subtitleTextView, titleTextView);
    }
    // Only reached by a break out of the labeled block, never by falling through, since the block
    // ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
