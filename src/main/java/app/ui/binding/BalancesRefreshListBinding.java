/*
 * Binds the balances list layout, whose root is a CoordinatorLayout, to a nested leave buttons
 * binding, a RecyclerView and a SwipeRefreshLayout. inflate creates the tree and hands it to bind.
 * bind checks the three children in order and throws, naming the first absent id, before any
 * binding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import nz.co.evvano.kiosk.R;

public final class BalancesRefreshListBinding {
  private final CoordinatorLayout rootView;

  public final LeaveButtonsBinding leaveButtons;

  public final RecyclerView list;

  public final SwipeRefreshLayout swipeRefresh;

  private BalancesRefreshListBinding(CoordinatorLayout rootView,
      LeaveButtonsBinding leaveButtons, RecyclerView list, SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.leaveButtons = leaveButtons;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static BalancesRefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so a true value with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_balances_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BalancesRefreshListBinding bind(View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.leaveButtons;
      View leaveButtons = ViewBindings.findChildViewById(rootView, id);
      if (leaveButtons == null) {
        break missingId;
      }
      LeaveButtonsBinding leaveButtonsBinding = LeaveButtonsBinding.bind(leaveButtons);

      // The list uses the platform id android.R.id.list, not an app id, so a failure here is
      // reported under the android package name.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Requires the root to be a CoordinatorLayout, or the cast throws ClassCastException.
      return new BalancesRefreshListBinding((CoordinatorLayout) rootView, leaveButtonsBinding, list,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
