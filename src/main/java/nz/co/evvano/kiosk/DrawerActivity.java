/*
 * Shared base for the kiosk and approver activities. onCreate applies the stored theme as the
 * app-wide night mode. Each subclass then calls setUpNavigation once with its inflated views to
 * show the content and to join the toolbar, drawer and nav host. header, openDrawer,
 * onDrawerItemSelected and onSupportNavigateUp use the drawer, navigation view and controller
 * saved by that call, so they must not run before it. The EventBusObserver added during setup
 * keeps the activity subscribed, so GoToLoginEvent and GoToUpdateVersion can replace it with the
 * login or update screen.
 */
package nz.co.evvano.kiosk;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.analytics.FragmentTracker;
import app.base.BaseActivity;
import app.repository.ThemePreferences;
import nz.co.evvano.kiosk.models.event.GoToLoginEvent;
import nz.co.evvano.kiosk.models.event.GoToUpdateVersion;

/**
 * What the kiosk and the approver side share: the stored theme, a drawer around the navigation
 * graph of the nav host, and the bus events that leave the side (to login, to the update screen).
 */
public abstract class DrawerActivity extends BaseActivity {
    /**
     * Read in onCreate without a null check, so it must be set before this class's onCreate runs.
     */
    public ThemePreferences themePreferences;

    public FragmentTracker fragmentTracker;

    private DrawerLayout drawerLayout;

    private NavigationView navigationView;

    private NavController navController;

    private AppBarConfiguration appBarConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every create. nightModeOf maps an unknown or null theme to following the system.
        AppCompatDelegate.setDefaultNightMode(nightModeOf(themePreferences.getTheme()));
    }

    /** Shows the content, and joins its toolbar and drawer to the nav host's graph. */
    protected void setUpNavigation(View content, Toolbar toolbar, DrawerLayout drawer, NavigationView navigation) {
        setContentView(content);
        setSupportActionBar(toolbar);
        // The true flag makes the tracker see nested fragments too, such as the screens hosted
        // inside the nav host.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentTracker, true);
        drawerLayout = drawer;
        navigationView = navigation;
        // The content must contain a NavHostFragment with the id nav_host_fragment. Otherwise
        // navHost is null and the next line throws.
        NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHost.getNavController();
        // Built from the drawer menu, so the destination of each menu item counts as top level.
        // There the toolbar shows the drawer button instead of an up arrow.
        appBarConfiguration = new AppBarConfiguration.Builder(navigation.getMenu())
                .setOpenableLayout(drawer)
                .build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navigation, navController);
        // Replaces the listener set by setupWithNavController. Each item first closes the drawer
        // and then goes through onDrawerItemSelected, which subclasses override for items outside
        // the graph.
        navigation.setNavigationItemSelectedListener(item -> {
            drawerLayout.closeDrawer(GravityCompat.START);
            return onDrawerItemSelected(item);
        });
        // The observer registers this activity on the bus when it is created and unregisters it on
        // destroy. The two @Subscribe methods below therefore only receive events once
        // setUpNavigation has run.
        getLifecycle().addObserver(new EventBusObserver());
    }

    /** A drawer item chosen: its destination in the graph. */
    protected boolean onDrawerItemSelected(MenuItem item) {
        return NavigationUI.onNavDestinationSelected(item, navController);
    }

    /** A text of the drawer's header. */
    protected TextView header(int id) {
        // Index 0 is the first header of the navigation view, so the layout must have one for the
        // id lookup to work.
        return navigationView.getHeaderView(0).findViewById(id);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // At a top-level destination NavigationUI opens the drawer instead. The superclass is
        // asked only when the controller handles neither case.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    public void openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoToLogin(GoToLoginEvent event) {
        // The isFinishing check stops a second event, posted while this activity is already
        // closing, from starting another login screen.
        if (!isFinishing()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateVersion(GoToUpdateVersion event) {
        if (!isFinishing()) {
            startActivity(new Intent(this, VersionActivity.class));
            finish();
        }
    }

    /**
     * The stored theme (ThemePreferences) as a night mode: dark, light, or else the system's.
     */
    static int nightModeOf(String theme) {
        // The constant is compared first, so a null theme falls through to following the system
        // instead of throwing.
        if ("nz.co.evvano.kiosk.THEME_DARK".equals(theme)) {
            return AppCompatDelegate.MODE_NIGHT_YES;
        } else if ("nz.co.evvano.kiosk.THEME_LIGHT".equals(theme)) {
            return AppCompatDelegate.MODE_NIGHT_NO;
        }
        return AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
    }
}
