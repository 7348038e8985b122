/*
 * Drives a row of four leave-tab buttons and marks the leave entry in the activity's navigation
 * drawer. subMenuButtons shows each button according to a flag from the injected presenter and
 * wires its click to switch the presenter's tab and navigate. It then styles and disables the
 * button for the presenter's current tab. The presenter holds the shared tab state: setViewToLoad
 * and button clicks write it, and subMenuButtons reads it, so the presenter must be injected
 * before any of these run.
 */
package nz.co.evvano.kiosk.fragments;

import kotlin.NoWhenBranchMatchedException;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import javax.inject.Inject;

import app.leave.LeavePresenter2;
import app.leave.LeaveTab;

import nz.co.evvano.kiosk.R;

import androidx.navigation.fragment.NavHostFragment;

public class LeaveSubmenuFragment extends Fragment {

    /**
     * Assigned directly by LeaveSubmenuFragment_MembersInjector; every method below dereferences
     * it, so it must be set before any of them is called.
     */
    @Inject
    public LeavePresenter2 submenuPresenter;

    /**
     * A hidden (GONE) button still gets its listener. On a click the tab is stored before
     * navigating, and clicks are ignored when isDifferentTab reports the tab already shown.
     */
    private void showButton(Button button, boolean visible, LeaveTab menuItem) {
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
        button.setOnClickListener(v -> {
            if (submenuPresenter.isDifferentTab(menuItem)) {
                submenuPresenter.setTab(menuItem);
                NavHostFragment.findNavController(this).navigate(menuItem.getFragmentId());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // When nested inside a PayslipSubmenuFragment the drawer is left alone; otherwise the
        // leave item is checked, and each lookup step tolerates a missing drawer, menu or item.
        if (!(getParentFragment() instanceof PayslipSubmenuFragment)) {
            NavigationView navigationView = requireActivity().findViewById(R.id.nav_view);
            Menu menu = navigationView == null ? null : navigationView.getMenu();
            MenuItem leaveMenuItem = menu == null ? null : menu.findItem(R.id.leaveFragment);
            if (leaveMenuItem != null) leaveMenuItem.setChecked(true);
        }
    }

    /**
     * The tab stored here is the one subMenuButtons highlights next, unless that call passes
     * resetView true.
     */
    public final void setViewToLoad(LeaveTab menuItem) {
        submenuPresenter.setTab(menuItem);
    }

    public final LeavePresenter2 getSubmenuPresenter() {
        return submenuPresenter;
    }

    public final void setSubmenuPresenter(LeavePresenter2 submenuPresenter) {
        this.submenuPresenter = submenuPresenter;
    }

    public final void subMenuButtons(View fragment, boolean resetView) {
        Button requestsButton = fragment.findViewById(R.id.leaveRequestsView);
        Button leaveCalendarButton = fragment.findViewById(R.id.leaveCalendarView);
        Button leaveProjectedButton = fragment.findViewById(R.id.projectedLeaveView);
        Button leaveBalanceButton = fragment.findViewById(R.id.leaveBalancesView);
        showButton(requestsButton, submenuPresenter.getCanRequestLeave(), LeaveTab.REQUEST);
        showButton(leaveCalendarButton, submenuPresenter.isCalendarEnabled(), LeaveTab.CALENDAR);
        showButton(leaveProjectedButton, submenuPresenter.isProjectedEnabled(), LeaveTab.PROJECTED);
        showButton(leaveBalanceButton, submenuPresenter.isBalanceEnabled(), LeaveTab.BALANCE);
        // reset runs before getTab, so with resetView true the highlighted button is whatever tab
        // reset leaves, not the one setViewToLoad stored.
        if (resetView) {
            submenuPresenter.reset();
        }
        LeaveTab tab = submenuPresenter.getTab();
        Button chosenButton;
        // A null tab would throw NullPointerException at this switch; the default branch catches
        // any LeaveTab constant beyond these four, so a new constant needs its own case.
        switch (tab) {
            case REQUEST:
                chosenButton = requestsButton;
                break;
            case CALENDAR:
                chosenButton = leaveCalendarButton;
                break;
            case PROJECTED:
                chosenButton = leaveProjectedButton;
                break;
            case BALANCE:
                chosenButton = leaveBalanceButton;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Highlight the current tab's button and make it non-clickable
        chosenButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        // Only the chosen button is changed; the other three keep their earlier text size and
        // enabled state, and a chosen button that was hidden stays hidden.
        chosenButton.setEnabled(false);
    }
}
