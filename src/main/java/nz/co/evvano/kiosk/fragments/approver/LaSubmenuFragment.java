/*
 * Controls the approver screens' row of four tab buttons and the matching navigation item.
 * submenuPresenter must be set before any other method runs, because getSubmenuPresenter throws
 * while it is null. subMenuButtons and resetSubmenuHighLighting look up the four buttons in a
 * given root view, attach click handlers through showButton, and disable the button of the
 * selected tab. A click on a tab that is not already selected posts a
 * ManagerSelectPageOnLeaveSubmenu event, records the tab in the presenter, and navigates to that
 * tab's fragment id. onResume marks the leave approver item as checked in the activity's
 * navigation view.
 */
package nz.co.evvano.kiosk.fragments.approver;

import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.approver.LeaveApproverTab;
import app.approver.TabContract;

import app.payroll.EventBus;

import nz.co.evvano.kiosk.R;
import nz.co.evvano.kiosk.models.event.ManagerSelectPageOnLeaveSubmenu;

import androidx.navigation.fragment.NavHostFragment;

/**
 * Reusable button row for Approver view
 */
public class LaSubmenuFragment extends Fragment {

    /**
     * Assigned directly by the members injector or through setSubmenuPresenter, and null until
     * then.
     */
    public TabContract submenuPresenter;

    /**
     * Throws UninitializedPropertyAccessException while the field is unset. The return null after
     * that call is never reached, because the helper always throws.
     */
    public final TabContract getSubmenuPresenter() {
        TabContract tabContract = this.submenuPresenter;
        if (tabContract != null) return tabContract;
        Intrinsics.throwUninitializedPropertyAccessException("submenuPresenter");
        return null;
    }

    public final void setSubmenuPresenter(TabContract tabContract) {
        Intrinsics.checkNotNullParameter(tabContract, "<set-?>");
        this.submenuPresenter = tabContract;
    }

    /**
     * Only records the tab in the presenter. It neither changes buttons nor navigates.
     */
    public final void setViewToLoad(LeaveApproverTab menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        getSubmenuPresenter().select(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Searches the activity's views, not this fragment's. If the view or its menu item is
        // missing, nothing is checked.
        NavigationView navigationView = (NavigationView) requireActivity().findViewById(R.id.nav_approver_view);
        MenuItem item = null;
        Menu menu = navigationView != null ? navigationView.getMenu() : null;
        if (menu != null) {
            item = menu.findItem(R.id.leaveApproverFragment);
        }
        if (item != null) {
            item.setChecked(true);
        }
    }

    /**
     * Wires all four buttons, then marks the presenter's selected tab by disabling its button.
     * Buttons are only disabled here and never re-enabled.
     */
    public final void subMenuButtons(View fragment, boolean reset) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Each lookup is checked for null, so a root view lacking any of the four ids throws
        // before any listener is attached.
        View findViewById = fragment.findViewById(R.id.laRequestsView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        Button laRequestsButton = (Button) findViewById;
        View findViewById2 = fragment.findViewById(R.id.leaveCalendarView);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        Button calendarButton = (Button) findViewById2;
        View findViewById3 = fragment.findViewById(R.id.laProjectedLeaveView);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        Button projectedLeaveButton = (Button) findViewById3;
        View findViewById4 = fragment.findViewById(R.id.laAddView);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        Button addButton = (Button) findViewById4;
        showButton(laRequestsButton, LeaveApproverTab.REQUEST);
        showButton(calendarButton, LeaveApproverTab.CALENDAR);
        showButton(projectedLeaveButton, LeaveApproverTab.PROJECTED);
        showButton(addButton, LeaveApproverTab.ADD);
        // reset runs before getSelected is read, so the button disabled is the one for the tab the
        // presenter holds after reset.
        if (reset) {
            getSubmenuPresenter().reset();
        }
        // laRequestsButton is reused as the selected tab's button. For example, PROJECTED points
        // it at projectedLeaveButton, and only that button is disabled. A null selection throws
        // NullPointerException at the switch.
        switch (getSubmenuPresenter().getSelected()) {
            case REQUEST:
                break;
            case CALENDAR:
                laRequestsButton = calendarButton;
                break;
            case PROJECTED:
                laRequestsButton = projectedLeaveButton;
                break;
            case ADD:
                laRequestsButton = addButton;
                break;
            default:
                // Reached only for a LeaveApproverTab constant other than these four.
                throw new NoWhenBranchMatchedException();
        }
        laRequestsButton.setEnabled(false);
    }

    /**
     * Selects menuItem, the tab of the screen shown, in the presenter, re-enables all four buttons
     * and then disables and enlarges only the button for menuItem.
     */
    public final void resetSubmenuHighLighting(View fragment, LeaveApproverTab menuItem) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        // The presenter's selection is updated before the buttons are wired, so click handlers
        // created below already see menuItem as selected.
        getSubmenuPresenter().select(menuItem);
        View findViewById = fragment.findViewById(R.id.laRequestsView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        Button laRequestsButton = (Button) findViewById;
        View findViewById2 = fragment.findViewById(R.id.leaveCalendarView);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        Button calendarButton = (Button) findViewById2;
        View findViewById3 = fragment.findViewById(R.id.laProjectedLeaveView);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        Button projectedLeaveButton = (Button) findViewById3;
        View findViewById4 = fragment.findViewById(R.id.laAddView);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        Button addButton = (Button) findViewById4;
        showButton(laRequestsButton, LeaveApproverTab.REQUEST);
        showButton(calendarButton, LeaveApproverTab.CALENDAR);
        showButton(projectedLeaveButton, LeaveApproverTab.PROJECTED);
        showButton(addButton, LeaveApproverTab.ADD);
        // Clears any disabled state left by subMenuButtons or an earlier call before the one
        // button for menuItem is disabled.
        laRequestsButton.setEnabled(true);
        calendarButton.setEnabled(true);
        projectedLeaveButton.setEnabled(true);
        addButton.setEnabled(true);
        switch (menuItem) {
            case REQUEST:
                laRequestsButton.setEnabled(false);
                break;
            case CALENDAR:
                laRequestsButton = calendarButton;
                laRequestsButton.setEnabled(false);
                break;
            case PROJECTED:
                laRequestsButton = projectedLeaveButton;
                laRequestsButton.setEnabled(false);
                break;
            case ADD:
                laRequestsButton = addButton;
                laRequestsButton.setEnabled(false);
                break;
            default:
                // For a tab outside the four cases, every button stays enabled and the text size
                // below lands on the requests button.
                getSubmenuPresenter().reset();
                break;
        }
        // COMPLEX_UNIT_DIP makes the text 14 dp regardless of the user's font scale.
        laRequestsButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
    }

    /**
     * setOnClickListener replaces the button's earlier listener, so calling the wiring methods
     * again does not stack handlers. Each handler reads the presenter at click time.
     */
    private final void showButton(final Button button, final LeaveApproverTab menuItem) {
        button.setOnClickListener( it -> {
            // Clicking the tab that is already selected does nothing. Otherwise the event is
            // posted first, then the selection is recorded, then navigation runs.
            if (!getSubmenuPresenter().isSelected(menuItem)) {
                EventBus.INSTANCE.post(new ManagerSelectPageOnLeaveSubmenu(menuItem.name()));
                getSubmenuPresenter().select(menuItem);
                // getFragmentId is passed to navigate, which accepts either a destination id or an
                // action id from the current graph.
                NavHostFragment.findNavController(LaSubmenuFragment.this).navigate(menuItem.getFragmentId());
            }
        });
    }
}
