/*
 * Builds the employee screen on DrawerActivity's drawer setup and lets MainMenuPresenter drive the
 * drawer. The presenter fills the header with the user and organisation names and shows or hides
 * the leave, donation and timelog items. It is attached only after setUpNavigation, since its
 * calls reach header views and menu items made reachable there, and it is detached in onDestroy.
 */
package nz.co.evvano.kiosk;

import android.os.Bundle;
import android.view.MenuItem;

import app.leave.MainMenuPresenter;
import app.leave.MainMenuView;
import app.ui.binding.KioskActivityBinding;

/**
 * The employee side: a drawer (main menu) around the kiosk navigation graph.
 */
public final class KioskActivity extends DrawerActivity implements MainMenuView {
    public MainMenuPresenter menuPresenter;

    /**
     * Kept as a field because the visibility setters below reach the drawer menu through it long
     * after onCreate.
     */
    private KioskActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = KioskActivityBinding.inflate(getLayoutInflater());
        setUpNavigation(binding.getRootView(), binding.appBar.toolbar, binding.drawerLayout, binding.navigationView);
        menuPresenter.attachView(this);
        menuPresenter.loadMenu();
    }

    @Override
    protected void onDestroy() {
        menuPresenter.detachView(this);
        super.onDestroy();
    }

    /** Lock (in the drawer, outside the graph) locks the app to the PIN screen. */
    @Override
    protected boolean onDrawerItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_lock) {
            menuPresenter.lock();
            // Returning false leaves the lock item unmarked in the drawer. DrawerActivity's
            // listener has already closed the drawer before this runs.
            return false;
        }
        return super.onDrawerItemSelected(item);
    }

    @Override
    public void showUserName(String name) {
        header(R.id.headerTitleTextView).setText(name);
    }

    @Override
    public void showOrgName(String name) {
        header(R.id.headerSubtitleTextView).setText(name);
    }

    @Override
    public void setLeaveVisible(boolean visible) {
        // Each id must exist in the drawer menu. findItem returns null for a missing id, and
        // setVisible would then throw.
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
