/*
 * Gives typed access to the kiosk screen's DrawerLayout root, its NavigationView and a toolbar
 * child wrapped in ToolbarScreenBinding. inflate builds activity_kiosk and hands it to bind, which
 * requires app_bar_kiosk and nav_view and throws a NullPointerException naming the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import nz.co.evvano.kiosk.R;

import androidx.viewbinding.ViewBindings;

public final class KioskActivityBinding {

    private final DrawerLayout rootView;

    public final ToolbarScreenBinding appBar;

    /**
     * Same object as rootView; both come from one cast in bind.
     */
    public final DrawerLayout drawerLayout;

    public final NavigationView navigationView;

    private KioskActivityBinding(DrawerLayout rootView, ToolbarScreenBinding appBar,
            DrawerLayout drawerLayout, NavigationView navigationView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }

    public DrawerLayout getRootView() {
        return rootView;
    }

    public static KioskActivityBinding inflate(LayoutInflater inflater) {
        // No parent, so the inflater cannot apply parent-derived layout params to the root.
        return inflate(inflater, null, false);
    }

    public static KioskActivityBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; addView below does it only when
        // attachToParent is true.
        final View view = inflater.inflate(R.layout.activity_kiosk, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static KioskActivityBinding bind(View rootView) {
        int id;
        missingId: {
            final View appBar;
            final ToolbarScreenBinding appBarBinding;
            final DrawerLayout rootView2;
            final NavigationView navigationView;
            appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar_kiosk);
            if (appBar == null) {
                id = R.id.app_bar_kiosk;
                break missingId;
            }
            // The toolbar binding is built before nav_view is checked, so it runs even when that
            // check later fails.
            appBarBinding = ToolbarScreenBinding.bind(appBar);
            rootView2 = (DrawerLayout) rootView;
            navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, R.id.nav_view);
            if (navigationView == null) {
                id = R.id.nav_view;
                break missingId;
            }
            return new KioskActivityBinding(rootView2, appBarBinding, rootView2,
                    navigationView);
        }
        // Resolves the failing integer ID to its resource name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
