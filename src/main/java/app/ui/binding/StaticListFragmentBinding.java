/*
 * Pairs a FrameLayout root with the list inside it. inflate builds fragment_static_list and hands
 * it to bind, whose only check is the child under the platform ID android.R.id.list.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import nz.co.evvano.kiosk.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for a {@link FrameLayout} that holds a {@link RecyclerView}.
 */
public final class StaticListFragmentBinding {

    private final FrameLayout rootView;

    /**
     * Scrollable list of items.
     */
    public final RecyclerView recyclerView;

    private StaticListFragmentBinding(FrameLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public FrameLayout getRootView() {
        return rootView;
    }

    public static StaticListFragmentBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false here; addView below attaches only when attachToParent is true, which requires a
        // non-null parent.
        final View view = inflater.inflate(R.layout.fragment_static_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static StaticListFragmentBinding bind(View rootView) {
        int id;
        missingId: {
            final RecyclerView recyclerView;
            // No cast is written: findChildViewById is generic, so the RecyclerView type is
            // inferred from the variable, and a view of another type fails with
            // ClassCastException.
            recyclerView = ViewBindings.findChildViewById(rootView, android.R.id.list);
            if (recyclerView == null) {
                id = android.R.id.list;
                break missingId;
            }
            // Root cast runs after the list check, so a wrong root type fails only once the list
            // exists.
            return new StaticListFragmentBinding((FrameLayout) rootView, recyclerView);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
