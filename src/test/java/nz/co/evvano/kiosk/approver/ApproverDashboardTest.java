package nz.co.evvano.kiosk.approver;

import static nz.co.evvano.kiosk.AppDriver.*;
import static nz.co.evvano.kiosk.approver.Screens.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;

import nz.co.evvano.kiosk.ApproverActivity;
import nz.co.evvano.kiosk.KioskActivity;
import nz.co.evvano.kiosk.KioskTestRunner;
import nz.co.evvano.kiosk.R;

/** A1 the approver dashboard, A2 back to the kiosk, A17 the drawer and the sub-menu tabs. */
@RunWith(KioskTestRunner.class)
public class ApproverDashboardTest {
    /** A1: the welcome, the pending count (3 seed requests), how many are away today and whether one is pending; Add leave opens the form. */
    @Test
    public void dashboardShowsPendingCountAwayTodayAndAddsLeave() {
        ApproverActivity approver = linkManager();
        shownText(approver, "Welcome 12345manager");
        assertEquals("3", ((TextView) row(approver, "Pending Leave").findViewById(R.id.dataDetailTextView)).getText().toString());
        int[] away = awayOn(LocalDate.now());
        shownText(approver, "Away today");
        shownText(approver, String.format("%02d", away[0]));
        assertEquals(away[1] == 1, approver.findViewById(R.id.pendingTextView).isShown());

        tap(approver, R.id.addLeaveButton);
        shownText(approver, "Janie Smith");
        shownText(approver, "Tom Brown");
        shownText(approver, "Ana Ngata");
    }

    /** A2: the kiosk button goes back to Jane's kiosk side, which keeps its way to the manager side. */
    @Test
    public void kioskButtonSwitchesBackToTheKiosk() {
        ApproverActivity approver = linkManager();
        tap(approver, R.id.kiosk_user);
        Activity kiosk = next(approver);
        assertTrue(kiosk instanceof KioskActivity);
        assertTrue(approver.isFinishing());
        shown(kiosk, R.id.manager);
    }

    /** A17: the drawer shows the approver's e-mail and organisation; the sub-menu tabs move between the leave screens, also from one the drawer opened. */
    @Test
    public void drawerHeaderAndSubMenuTabs() {
        ApproverActivity approver = linkManager();
        tap(approver, R.id.dashboardMenu);
        DrawerLayout drawer = find(approver.getWindow().getDecorView(), DrawerLayout.class);
        for (int frame = 0; frame < 60; frame++) {
            // the drawer slides in frame by frame, as the screen is drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        shownText(approver, "manager@example.com");
        shownText(approver, "Example Manufacturing Ltd");

        drawer(approver, R.id.leaveApproverFragment);
        shownText(approver, "FILTER BY:");
        assertFalse(((Button) shown(approver, R.id.laRequestsView)).isEnabled());

        // Calendar opened from the drawer is drawn as the chosen tab, and its Requests tab leads back
        drawer(approver, R.id.laCalendarMonthViewFragment);
        shown(approver, R.id.monthTextView);
        Button calendar = shown(approver, R.id.leaveCalendarView);
        assertFalse(calendar.isEnabled());
        assertTrue(calendar.getTextSize() > ((Button) shown(approver, R.id.laRequestsView)).getTextSize());
        tap(approver, R.id.laRequestsView);
        shownText(approver, "FILTER BY:");
        Button requests = shown(approver, R.id.laRequestsView);
        assertFalse(requests.isEnabled());
        assertTrue(requests.getTextSize() > ((Button) shown(approver, R.id.leaveCalendarView)).getTextSize());

        tap(approver, R.id.leaveCalendarView);
        shown(approver, R.id.monthTextView);
        assertFalse(((Button) shown(approver, R.id.leaveCalendarView)).isEnabled());
        assertTrue(((Button) shown(approver, R.id.laRequestsView)).isEnabled());

        tap(approver, R.id.laProjectedLeaveView);
        shown(approver, R.id.projectedBalanceTextView);
        assertFalse(((Button) shown(approver, R.id.laProjectedLeaveView)).isEnabled());

        tap(approver, R.id.laAddView);
        shownText(approver, "Ana Ngata");
    }
}
