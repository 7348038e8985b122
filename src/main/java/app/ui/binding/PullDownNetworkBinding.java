/*
 * Binds a pull-down network message layout rooted at a ConstraintLayout to two image views and
 * three text views. It resolves the same five ids, in the same order, as NetworkStateBinding. bind
 * is the sole factory and takes a view inflated elsewhere. It throws, naming the first absent id,
 * instead of returning a binding with null fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import nz.co.evvano.kiosk.R;

public final class PullDownNetworkBinding {
  private final ConstraintLayout rootView;

  public final ImageView logoImage;

  public final ImageView networkImageView;

  public final TextView pullDownTextView;

  public final TextView subtitleTextView;

  public final TextView titleTextView;

  private PullDownNetworkBinding(ConstraintLayout rootView, ImageView logoImage,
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
   * The passed view must be the layout's root, because each id is searched for relative to it.
   */
  public static PullDownNetworkBinding bind(View rootView) {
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

      // pullDownTextView is checked after the two images, so it is named in the error only when
      // both images were found.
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

      // Requires a ConstraintLayout root; a different root type throws ClassCastException here.
      return new PullDownNetworkBinding((ConstraintLayout) rootView, logoImage, networkImageView,
          pullDownTextView, subtitleTextView, titleTextView);
    }
    // The exception type is NullPointerException even though the cause is a missing view, so catch
    // clauses must expect that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
