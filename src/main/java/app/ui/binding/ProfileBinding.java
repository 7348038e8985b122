/*
 * Holds the profile screen's views: a pull-to-refresh root whose one required child is the Epoxy
 * list. inflate builds the layout without attaching it, adds it to the parent if asked, and then
 * binds it. bind finds the list by id. It uses the root itself as both the root and swipeRefresh,
 * so the two fields always hold the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import nz.co.evvano.kiosk.R;

/**
 * Binding for the profile screen: a {@link SwipeRefreshLayout} root holding an
 * {@link EpoxyRecyclerView}.
 */
public final class ProfileBinding {

    private final SwipeRefreshLayout rootView;

    public final EpoxyRecyclerView recycler;

    /**
     * The root itself, used for "pull to refresh".
     */
    public final SwipeRefreshLayout swipeRefresh;

    private ProfileBinding(SwipeRefreshLayout rootView, EpoxyRecyclerView recycler,
            SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
    }

    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static ProfileBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached yet, but the root gets the parent's layout params.
        final View view = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Throws NullPointerException naming the list ID when it is absent.
     */
    public static ProfileBinding bind(View rootView) {
        int id;
        missingId: {
            // id is set before the lookup so that the message after the block can name it.
            id = R.id.recycler;
            EpoxyRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            // Unchecked cast: a root that is not a SwipeRefreshLayout throws a ClassCastException
            // here.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
            return new ProfileBinding(swipeRefresh, recycler, swipeRefresh);
        }
        // Gives the id's full resource name, such as package:id/recycler.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
