/*
 * Gives typed access to the approver screen's views: a DrawerLayout root, a toolbar child wrapped
 * in a ToolbarBinding, and a NavigationView. inflate builds activity_approver and passes it to
 * bind, which checks app_bar_approver then nav_approver_view and throws for the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import nz.co.evvano.kiosk.R;

import androidx.viewbinding.ViewBindings;

public final class ApproverActivityBinding {

    private final DrawerLayout rootView;

    public final ToolbarBinding appBar;

    /**
     * The same object as rootView, exposed under a second name.
     */
    public final DrawerLayout drawerLayout;

    public final NavigationView navigationView;

    private ApproverActivityBinding(DrawerLayout rootView, ToolbarBinding appBar,
            DrawerLayout drawerLayout, NavigationView navigationView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }

    public DrawerLayout getRootView() {
        return rootView;
    }

    public static ApproverActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ApproverActivityBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always false here; the view is added to parent below only when asked, so bind sees the
        // same tree either way.
        final View view = inflater.inflate(R.layout.activity_approver, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    public static ApproverActivityBinding bind(View rootView) {
        int id;
        missingId: {
            final View appBar;
            final ToolbarBinding appBarBinding;
            final DrawerLayout rootView2;
            final NavigationView navigationView;
            appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar_approver);
            if (appBar == null) {
                id = R.id.app_bar_approver;
                // Jumps past the return to the shared throw below, carrying the missing ID.
                break missingId;
            }
            appBarBinding = ToolbarBinding.bind(appBar);
            // ClassCastException if the root is not a DrawerLayout; this cast runs only after the
            // toolbar was found.
            rootView2 = (DrawerLayout) rootView;
            navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, R.id.nav_approver_view);
            if (navigationView == null) {
                id = R.id.nav_approver_view;
                break missingId;
            }
            return new ApproverActivityBinding(rootView2, appBarBinding, rootView2,
                    navigationView);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
