/*
 * Inflates the leave list screen and binds its floating action button, the shared leave button
 * bar, a list view and a swipe-to-refresh container. inflate inflates detached and optionally
 * attaches the root, then bind checks each id in order. If any id is missing, bind throws with the
 * resource name of the first one it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import nz.co.evvano.kiosk.R;

import androidx.viewbinding.ViewBindings;

public final class LeaveListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final LeaveButtonsBinding leaveButtons;

  /**
   * The list is an EpoxyRecyclerView reached through a platform id rather than an app id; see the
   * lookup in bind.
   */
  @NonNull
  public final EpoxyRecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private LeaveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingActionButton,
      @NonNull LeaveButtonsBinding leaveButtons, @NonNull EpoxyRecyclerView list,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.floatingActionButton = floatingActionButton;
    this.leaveButtons = leaveButtons;
    this.list = list;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, the parent must be
    // non-null, or addView below throws.
    View root = inflater.inflate(R.layout.fragment_leave_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaveListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.leave_buttons;
      View leaveButtons = ViewBindings.findChildViewById(rootView, id);
      if (leaveButtons == null) {
        break missingId;
      }
      // The nested bar is bound as soon as its container is found, so its inner ids are validated
      // before list and swiperefresh are looked up here.
      LeaveButtonsBinding binding_leaveButtons = LeaveButtonsBinding.bind(leaveButtons);

      // The lookup uses the framework's android.R.id.list, not an id from the app's R. The layout
      // must give the list that framework id, and a missing list is reported under the android
      // package's resource name.
      id = android.R.id.list;
      EpoxyRecyclerView list = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The swipeRefreshLayout field is filled from the swiperefresh id.
      id = R.id.swiperefresh;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, after all children are found.
      return new LeaveListBinding((ConstraintLayout) rootView, floatingActionButton,
          binding_leaveButtons, list, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
