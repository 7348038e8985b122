/*
 * Binds an error state layout rooted at a ConstraintLayout to three image views and two text
 * views. There is no inflate method, so the binding is built with bind from a view inflated
 * elsewhere. ApproverLeaveCalendarBinding does this for its included errorView. bind resolves the
 * five children in order and throws, naming the first missing id, so a returned binding has every
 * field non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import nz.co.evvano.kiosk.R;

public final class ErrorStateBinding {
  private final ConstraintLayout rootView;

  public final ImageView backgroundImageView;

  public final ImageView emptyStateImage;

  public final ImageView logoImageView;

  public final TextView subtitleTextView;

  public final TextView titleTextView;

  private ErrorStateBinding(ConstraintLayout rootView, ImageView backgroundImageView,
      ImageView emptyStateImage, ImageView logoImageView, TextView subtitleTextView,
      TextView titleTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.emptyStateImage = emptyStateImage;
    this.logoImageView = logoImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the include's own root. Child lookups are made relative to it, so passing an
   * outer container would miss ids or find the wrong views.
   */
  public static ErrorStateBinding bind(View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.emptyStateImage;
      ImageView emptyStateImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateImage == null) {
        break missingId;
      }

      // The id name differs from the field name logoImageView, so an error message names that id
      // rather than the field.
      id = R.id.evvanoLogo;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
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

      // The cast requires the included layout's root to be a ConstraintLayout.
      return new ErrorStateBinding((ConstraintLayout) rootView, backgroundImageView,
          emptyStateImage, logoImageView, subtitleTextView, titleTextView);
    }
    // getResourceName also throws, with a Resources.NotFoundException, if id is not a valid
    // resource in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
