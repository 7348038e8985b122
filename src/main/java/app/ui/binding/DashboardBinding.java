/*
 * Binds the dashboard layout, whose root is a ConstraintLayout, to nine typed child views: images,
 * two create buttons, a page indicator, a loading card, a manager button, a title and an Epoxy
 * Carousel of tiles. inflate builds the tree from fragment_dashboard and delegates to bind. bind
 * looks up each child in a fixed order and builds the immutable binding only when all nine are
 * found. Otherwise it throws a NullPointerException carrying the resource name of the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.Carousel;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import nz.co.evvano.kiosk.R;

public final class DashboardBinding {
  private final ConstraintLayout rootView;

  public final ImageView bottomBaseImageView;

  public final Button createLeaveButton;

  public final Button createTimelogButton;

  public final ImageView dashboardMenu;

  public final IndefinitePagerIndicator dotsIndicator;

  /**
   * Typed here as a CardView, whereas TwoFactorEntryBinding binds a progress bar under the same id
   * name. Each layout decides what view the id names.
   */
  public final CardView loadingIndicator;

  /**
   * Field name and id differ: the field is managerButton but the id is manager, so an error
   * message shows manager.
   */
  public final ImageButton managerButton;

  public final TextView titleTextView;

  /**
   * Epoxy's Carousel is a RecyclerView subclass, bound here from the id viewTile.
   */
  public final Carousel tileCarousel;

  private DashboardBinding(ConstraintLayout rootView, ImageView bottomBaseImageView,
      Button createLeaveButton, Button createTimelogButton, ImageView dashboardMenu,
      IndefinitePagerIndicator dotsIndicator, CardView loadingIndicator,
      ImageButton managerButton, TextView titleTextView, Carousel tileCarousel) {
    this.rootView = rootView;
    this.bottomBaseImageView = bottomBaseImageView;
    this.createLeaveButton = createLeaveButton;
    this.createTimelogButton = createTimelogButton;
    this.dashboardMenu = dashboardMenu;
    this.dotsIndicator = dotsIndicator;
    this.loadingIndicator = loadingIndicator;
    this.managerButton = managerButton;
    this.titleTextView = titleTextView;
    this.tileCarousel = tileCarousel;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DashboardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with false, then added manually if requested; passing true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DashboardBinding bind(View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.bottomBaseImageView;
      ImageView bottomBaseImageView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBaseImageView == null) {
        break missingId;
      }

      id = R.id.createLeaveButton;
      Button createLeaveButton = ViewBindings.findChildViewById(rootView, id);
      if (createLeaveButton == null) {
        break missingId;
      }

      id = R.id.createTimelogButton;
      Button createTimelogButton = ViewBindings.findChildViewById(rootView, id);
      if (createTimelogButton == null) {
        break missingId;
      }

      id = R.id.dashboardMenu;
      ImageView dashboardMenu = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMenu == null) {
        break missingId;
      }

      // The id uses an underscore (dots_indicator) while the field is camel case, so an error
      // reports dots_indicator.
      id = R.id.dots_indicator;
      IndefinitePagerIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      CardView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.manager;
      ImageButton managerButton = ViewBindings.findChildViewById(rootView, id);
      if (managerButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // A Carousel is expected at viewTile. If the view there has another type, the generic
      // lookup's implicit cast throws ClassCastException instead of reaching the missing-id path.
      id = R.id.viewTile;
      Carousel tileCarousel = ViewBindings.findChildViewById(rootView, id);
      if (tileCarousel == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new DashboardBinding((ConstraintLayout) rootView, bottomBaseImageView, createLeaveButton,
          createTimelogButton, dashboardMenu, dotsIndicator, loadingIndicator, managerButton,
          titleTextView, tileCarousel);
    }
    // id still holds the value from the failed step, so the message names exactly one id even if
    // several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
