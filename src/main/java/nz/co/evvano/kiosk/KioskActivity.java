package nz.co.evvano.kiosk;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.analytics.FragmentTracker;
import app.base.BaseActivity;
import app.leave.MainMenuPresenter;
import app.leave.MainMenuView;
import app.repository.ThemePreferences;
import app.ui.binding.KioskActivityBinding;
import nz.co.evvano.kiosk.models.event.GoToLoginEvent;
import nz.co.evvano.kiosk.models.event.GoToUpdateVersion;

/**
 * The employee side: a drawer (main menu) around the kiosk navigation graph.
 */
public final class KioskActivity extends BaseActivity implements MainMenuView {
    public MainMenuPresenter menuPresenter;

    public ThemePreferences themePreferences;

    public FragmentTracker fragmentTracker;

    private KioskActivityBinding binding;

    private NavController navController;

    private AppBarConfiguration appBarConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(nightModeOf(themePreferences.getTheme()));

        binding = KioskActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        setSupportActionBar(binding.appBar.toolbar);
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentTracker, true);

        NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHost.getNavController();
        appBarConfiguration = new AppBarConfiguration.Builder(binding.navigationView.getMenu())
                .setOpenableLayout(binding.drawerLayout)
                .build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(binding.navigationView, navController);
        binding.navigationView.setNavigationItemSelectedListener(this::onMenuItemSelected);

        getLifecycle().addObserver(new EventBusObserver());
        menuPresenter.attachView(this);
        menuPresenter.loadMenu();
    }

    @Override
    protected void onDestroy() {
        menuPresenter.detachView(this);
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    public void openDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START);
    }

    private boolean onMenuItemSelected(MenuItem item) {
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        if (item.getItemId() == R.id.nav_lock) {
            menuPresenter.logout();
            return false;
        }
        return NavigationUI.onNavDestinationSelected(item, navController);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoToLogin(GoToLoginEvent event) {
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
        if ("nz.co.evvano.kiosk.THEME_DARK".equals(theme)) {
            return AppCompatDelegate.MODE_NIGHT_YES;
        } else if ("nz.co.evvano.kiosk.THEME_LIGHT".equals(theme)) {
            return AppCompatDelegate.MODE_NIGHT_NO;
        }
        return AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
    }

    @Override
    public void showUserName(String name) {
        ((TextView) binding.navigationView.getHeaderView(0).findViewById(R.id.headerTitleTextView)).setText(name);
    }

    @Override
    public void showOrgName(String name) {
        ((TextView) binding.navigationView.getHeaderView(0).findViewById(R.id.headerSubtitleTextView)).setText(name);
    }

    @Override
    public void setLeaveVisible(boolean visible) {
        binding.navigationView.getMenu().findItem(R.id.leaveFragment).setVisible(visible);
    }

    @Override
    public void setDonationsVisible(boolean visible) {
        binding.navigationView.getMenu().findItem(R.id.donationFragment).setVisible(visible);
    }

    @Override
    public void setTimelogsVisible(boolean visible) {
        binding.navigationView.getMenu().findItem(R.id.timelogsFragment).setVisible(visible);
    }
}
