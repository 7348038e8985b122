/*
 * Builds the approver screen on the shared drawer setup of DrawerActivity and lets
 * ApproverProfilePresenter fill the drawer header. The presenter is attached only after
 * setUpNavigation, because its answers arrive in setEmail and setOrganisationName, which read
 * header views through the navigation view that setup stores.
 */
package nz.co.evvano.kiosk;

import android.os.Bundle;

import app.approver.ApproverProfilePresenter;
import app.approver.ApproverProfileView;
import app.ui.binding.ApproverActivityBinding;

/**
 * The manager side: a drawer with the approver's e-mail and organisation around the approver
 * navigation graph.
 */
public final class ApproverActivity extends DrawerActivity implements ApproverProfileView {
    /**
     * Used in onCreate and onDestroy without a null check, so it must be set before onCreate runs.
     */
    public ApproverProfilePresenter menuPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApproverActivityBinding binding = ApproverActivityBinding.inflate(getLayoutInflater());
        setUpNavigation(binding.getRootView(), binding.appBar.toolbar, binding.drawerLayout, binding.navigationView);
        // The view is attached before loadApprover so that the results have somewhere to go.
        menuPresenter.attachView(this);
        menuPresenter.loadApprover();
    }

    @Override
    protected void onDestroy() {
        menuPresenter.detachView(this);
        super.onDestroy();
    }

    public void openMenu() {
        openDrawer();
    }

    @Override
    public void setEmail(String email) {
        header(R.id.headerTitleTextView).setText(email);
    }

    @Override
    public void setOrganisationName(String organisationName) {
        header(R.id.headerSubtitleTextView).setText(organisationName);
    }
}
