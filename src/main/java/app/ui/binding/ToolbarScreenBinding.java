/*
 * Wraps a screen layout whose root is a CoordinatorLayout containing a Toolbar. The private
 * constructor leaves bind as the sole factory. bind fails with an exception naming the toolbar id
 * if that child is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import nz.co.evvano.kiosk.R;

public final class ToolbarScreenBinding {
  private final CoordinatorLayout rootView;

  public final Toolbar toolbar;

  private ToolbarScreenBinding(CoordinatorLayout rootView, Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  public static ToolbarScreenBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root of any other type than CoordinatorLayout makes this cast throw ClassCastException.
      return new ToolbarScreenBinding((CoordinatorLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
