/*
 * Pairs a SwipeRefreshLayout root with the list inside it. inflate builds fragment_refresh_list
 * and hands it to bind, which requires one child, the framework list ID, and reuses the root
 * itself as swipeRefresh.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nz.co.evvano.kiosk.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for a {@link SwipeRefreshLayout} that holds a {@link RecyclerView}.
 */
public final class RefreshListFragmentBinding {

    /**
     * Same object as swipeRefresh; the two names come from one cast in bind.
     */
    private final SwipeRefreshLayout rootView;

    /**
     * Scrollable list of items.
     */
    public final RecyclerView recyclerView;

    /**
     * The root {@link SwipeRefreshLayout}, used for "pull to refresh".
     */
    public final SwipeRefreshLayout swipeRefresh;

    private RefreshListFragmentBinding(SwipeRefreshLayout rootView, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public SwipeRefreshLayout getRootView() {
        return rootView;
    }

    public static RefreshListFragmentBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // No parentless overload exists, so callers pass parent and flag; parent may be null only
        // with attachToParent false.
        final View view = inflater.inflate(R.layout.fragment_refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RefreshListFragmentBinding bind(View rootView) {
        int id;
        missingId: {
            final RecyclerView recyclerView;
            final SwipeRefreshLayout swipeRefresh;
            // Uses the platform ID android.R.id.list, not an app-defined one.
            recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, android.R.id.list);
            if (recyclerView == null) {
                id = android.R.id.list;
                break missingId;
            }
            // Cast without lookup: a root that is not a SwipeRefreshLayout throws
            // ClassCastException.
            swipeRefresh = (SwipeRefreshLayout) rootView;
            return new RefreshListFragmentBinding(swipeRefresh, recyclerView, swipeRefresh);
        }
        // For the list ID this gives android:id/list, so the message ends in that name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
