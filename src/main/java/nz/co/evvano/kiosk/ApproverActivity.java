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
import app.approver.ApproverProfilePresenter;
import app.approver.ApproverProfileView;
import app.base.BaseActivity;
import app.repository.ThemePreferences;
import app.ui.binding.ApproverActivityBinding;
import nz.co.evvano.kiosk.models.event.GoToLoginEvent;
import nz.co.evvano.kiosk.models.event.GoToUpdateVersion;

/**
 * The manager side: a drawer with the approver's e-mail and organisation around the approver
 * navigation graph.
 */
public final class ApproverActivity extends BaseActivity implements ApproverProfileView {
    public ApproverProfilePresenter menuPresenter;

    public ThemePreferences themePreferences;

    public FragmentTracker fragmentTracker;

    private ApproverActivityBinding binding;

    private NavController navController;

    private AppBarConfiguration appBarConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(KioskActivity.nightModeOf(themePreferences.getTheme()));

        binding = ApproverActivityBinding.inflate(getLayoutInflater());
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
        menuPresenter.loadApprover();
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

    public void openMenu() {
        binding.drawerLayout.openDrawer(GravityCompat.START);
    }

    private boolean onMenuItemSelected(MenuItem item) {
        binding.drawerLayout.closeDrawer(GravityCompat.START);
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

    @Override
    public void setEmail(String email) {
        ((TextView) binding.navigationView.getHeaderView(0).findViewById(R.id.headerTitleTextView)).setText(email);
    }

    @Override
    public void setOrganisationName(String organisationName) {
        ((TextView) binding.navigationView.getHeaderView(0).findViewById(R.id.headerSubtitleTextView)).setText(organisationName);
    }
}
