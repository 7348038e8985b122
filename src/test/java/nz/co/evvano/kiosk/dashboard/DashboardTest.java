/*
 * Tests for the kiosk dashboard that Jane's account reaches after linking and setting a PIN:
 * tiles, paging, draft submission, quick actions, drawer and theme. Each test starts from
 * linkAndSetPin, then finds a tile in the carousel by a view id it contains and reads text from
 * inside that tile. The server behind stub() holds the seed data and can fail the next request or
 * switch organisation flags. Flags and the stored theme must be set before linkAndSetPin, because
 * the app reads them as it starts.
 */
package nz.co.evvano.kiosk.dashboard;

import static nz.co.evvano.kiosk.AppDriver.dialogView;
import static nz.co.evvano.kiosk.AppDriver.drawer;
import static nz.co.evvano.kiosk.AppDriver.idle;
import static nz.co.evvano.kiosk.AppDriver.linkAndSetPin;
import static nz.co.evvano.kiosk.AppDriver.linkManager;
import static nz.co.evvano.kiosk.AppDriver.next;
import static nz.co.evvano.kiosk.AppDriver.press;
import static nz.co.evvano.kiosk.AppDriver.shown;
import static nz.co.evvano.kiosk.AppDriver.shownText;
import static nz.co.evvano.kiosk.AppDriver.shownTexts;
import static nz.co.evvano.kiosk.AppDriver.stub;
import static nz.co.evvano.kiosk.AppDriver.tap;
import static nz.co.evvano.kiosk.AppDriver.waitUntil;
import static nz.co.evvano.kiosk.dashboard.KioskUi.day;
import static nz.co.evvano.kiosk.AppDriver.findText;
import static nz.co.evvano.kiosk.dashboard.KioskUi.inDrawer;
import static nz.co.evvano.kiosk.dashboard.KioskUi.monday;
import static nz.co.evvano.kiosk.dashboard.KioskUi.textOf;
import static nz.co.evvano.kiosk.dashboard.KioskUi.tile;
import static nz.co.evvano.kiosk.dashboard.KioskUi.waitForDestination;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.JsonElement;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import nz.co.evvano.kiosk.ApproverActivity;
import nz.co.evvano.kiosk.KioskActivity;
import nz.co.evvano.kiosk.KioskTestRunner;
import nz.co.evvano.kiosk.R;

/** Issue 7, K1-K5: the dashboard after unlock, against the stand-in. */
@RunWith(KioskTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DashboardTest {
    /**
     * The account each test links and unlocks with; the dashboard greets it as Janie.
     */
    private static final String JANE = "jane@example.com";

    /** K1: welcome line and the tiles of the seed: drafts, latest payslip, balances, my leave, people away. */
    @Test
    public void tilesAndWelcome() {
        Activity kiosk = linkAndSetPin(JANE);

        shownText(kiosk, "Welcome Janie");
        View drafts = tile(kiosk, R.id.draftCountTextView);
        assertEquals("3", textOf(drafts, R.id.draftCountTextView));
        // The drafts period is fourteen days: if monday() is the 10th, the tile reads from the 3rd
        // to the 16th.
        assertEquals(day(monday().minusDays(7)) + " to " + day(monday().plusDays(6)), textOf(drafts, R.id.datesTextView));

        View payslip = tile(kiosk, R.id.titleLastPayslip);
        assertEquals(day(monday().minusDays(18)), textOf(payslip, R.id.dateLastPayslip));

        View balances = tile(kiosk, R.id.leaveBalanceTextView);
        assertEquals("Annual Leave", textOf(balances, R.id.leftTabTextView));
        // Hours and days give the same balance at 8 hours a day: 80 hours is 10 days, and the
        // second tab's 40 hours is 5 days.
        assertEquals("80.0 hrs\n10.0 days", textOf(balances, R.id.leaveBalanceTextView));
        // The right tab switches the tile to the second leave type; idle lets the click's update
        // run before the text is read.
        balances.findViewById(R.id.rightTabLayout).performClick();
        idle();
        assertEquals("40.0 hrs\n5.0 days", textOf(balances, R.id.leaveBalanceTextView));

        View myLeave = tile(kiosk, R.id.extraTextView);
        // the first three by date: last month's declined sick leave, then this month's and the pending one
        assertNotNull(String.valueOf(shownTexts(myLeave)), findText(myLeave, "Declined"));
        assertNotNull(String.valueOf(shownTexts(myLeave)), findText(myLeave, "Pending"));
        // This counts the requests beyond the ones the tile lists.
        assertEquals("+ 1 more", textOf(myLeave, R.id.extraTextView));

        View away = tile(kiosk, R.id.nextButton);
        assertEquals(awayDate(LocalDate.now()), textOf(away, R.id.dateTextView));
        // Leave only counts on weekdays, so on a weekend Ana is not expected in the tile.
        if (working(LocalDate.now())) {
            assertNotNull("Ana is away today", findText(away, "Ana Ngata"));
        }
    }

    /** K1: a failed load shows the error tile alone; its retry loads the tiles again. */
    @Test
    public void errorTileRetries() {
        Activity kiosk = linkAndSetPin(JANE);
        tile(kiosk, R.id.draftCountTextView);

        // The dashboard has already loaded once, so going to the leave screen and back forces the
        // reload that meets this 500.
        stub().failNext("GET", "/api/v1/kiosk/widgets", 500);
        drawer(kiosk, R.id.leaveFragment);
        waitForDestination(kiosk, R.id.leaveFragment);
        kiosk.onBackPressed();
        waitForDestination(kiosk, R.id.dashboardFragment);
        View error = tile(kiosk, R.id.reloadButton);
        assertEquals("Network problems", textOf(error, R.id.titleError));
        // A single item in the carousel shows that the error tile replaces every other tile.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) kiosk.findViewById(R.id.viewTile)).getAdapter().getItemCount());

        error.findViewById(R.id.reloadButton).performClick();
        androidx.recyclerview.widget.RecyclerView carousel = kiosk.findViewById(R.id.viewTile);
        // Five tiles, as in the first test: drafts, payslip, balances, my leave and people away.
        waitUntil("the tiles again", () -> carousel.getAdapter().getItemCount() == 5);
        View drafts = tile(kiosk, R.id.draftCountTextView);
        assertEquals("3", textOf(drafts, R.id.draftCountTextView));
    }

    /** K2: the people-away tile pages a day back and forward; a day in another month loads that month. */
    @Test
    public void peopleAwayPaging() {
        Activity kiosk = linkAndSetPin(JANE);
        LocalDate today = LocalDate.now();

        View away = tile(kiosk, R.id.nextButton);
        tapIn(away, R.id.previousButton);
        assertEquals(awayDate(today.minusDays(1)), textOf(tile(kiosk, R.id.nextButton), R.id.dateTextView));

        // Jane's approved holiday (today+21 .. today+25): its first working day, paged to day by day
        LocalDate holiday = today.plusDays(21);
        // Weekend days are skipped, so paging stops on a day where Janie's leave counts.
        while (!working(holiday)) {
            holiday = holiday.plusDays(1);
        }
        // One tap per day, starting from yesterday: with no weekend in the way, a holiday at
        // today+21 takes 22 taps. After each tap the tile is found afresh and must show the next
        // date before the loop taps again.
        for (LocalDate shown = today.minusDays(1); shown.isBefore(holiday); shown = shown.plusDays(1)) {
            tapIn(tile(kiosk, R.id.nextButton), R.id.nextButton);
            String expected = awayDate(shown.plusDays(1));
            waitUntil("the tile at " + expected, () -> expected.equals(textOf(tile(kiosk, R.id.nextButton), R.id.dateTextView)));
        }
        // The date can show before the loaded month's leave arrives, so this waits for the name
        // rather than checking it once.
        waitUntil("Janie away", () -> findText(tile(kiosk, R.id.nextButton), "Janie Smith") != null);
    }

    /** K3: the tile's send button asks first, then submits the drafts; the tile shows the outcome. */
    @Test
    public void submitDraftsFromTile() {
        Activity kiosk = linkAndSetPin(JANE);
        View drafts = tile(kiosk, R.id.draftCountTextView);

        tapIn(drafts, R.id.submitButton);
        // The dialog names the same period as the tile and the drafts' totals: 3 timelogs of 25.0
        // hours.
        assertTrue(findText(dialogView(), "Send Timelogs for approval?\nOnce sent you can't edit or delete them.\n\n"
                + day(monday().minusDays(7)) + " to " + day(monday().plusDays(6)) + "\n3 Timelogs/25.0 Total Hours") != null);
        press(DialogInterface.BUTTON_POSITIVE);

        waitUntil("the outcome", () -> findText(tile(kiosk, R.id.resultTextView), "All drafts sent") != null);
        for (JsonElement t : stub().stored("timelogs")) {
            int id = t.getAsJsonObject().get("id").getAsInt();
            // Ids 14, 15 and 16 are the seed's three drafts; other timelogs keep their status.
            if (id == 14 || id == 15 || id == 16) {
                assertEquals("Submitted", t.getAsJsonObject().get("status").getAsString());
            }
        }
    }

    /** K4: add timelog and request leave open their forms; with a manager linked, the manager button opens the approver side. */
    @Test
    public void quickActionsAndSwitchToManager() {
        Activity kiosk = linkAndSetPin(JANE);
        // With no manager linked yet, the manager button is not shown.
        assertFalse(kiosk.findViewById(R.id.manager).isShown());

        tap(kiosk, R.id.createTimelogButton);
        waitForDestination(kiosk, R.id.timelogsCreateFragment);
        shown(kiosk, R.id.timecodeButton);
        kiosk.onBackPressed();

        tap(kiosk, R.id.createLeaveButton);
        waitForDestination(kiosk, R.id.leaveTypeFragment);
        shownText(kiosk, "Annual Leave");
        kiosk.onBackPressed();
        waitForDestination(kiosk, R.id.dashboardFragment);

        // the manager linked, the approver side's kiosk button comes back to a dashboard with the manager button
        Activity approver = linkManager(kiosk);
        tap(approver, R.id.kiosk_user);
        Activity back = next(approver);
        assertTrue(back instanceof KioskActivity);
        tap(back, R.id.manager);
        assertTrue(next(back) instanceof ApproverActivity);
        // Moving to the approver side finishes the kiosk activity.
        assertTrue(back.isFinishing());
    }

    /** K5: the drawer reaches the kiosk sections; the stored theme is applied at start. */
    @Test
    public void drawerSectionsAndTheme() {
        // The theme is written to the app's preferences before the activity starts, so the start
        // has it to read.
        RuntimeEnvironment.getApplication().getSharedPreferences("nz.co.evvano.kiosk.storage", Context.MODE_PRIVATE)
                .edit().putString("nz.co.evvano.kiosk.KEY_THEME", "nz.co.evvano.kiosk.THEME_DARK").commit();
        Activity kiosk = linkAndSetPin(JANE);

        tap(kiosk, R.id.dashboardMenu);
        drawer(kiosk, R.id.leaveFragment);
        waitForDestination(kiosk, R.id.leaveFragment);
        shownText(kiosk, "Filter Selected:");
        drawer(kiosk, R.id.timelogsFragment);
        waitForDestination(kiosk, R.id.timelogsFragment);
        shown(kiosk, R.id.payCycleTextView);
        drawer(kiosk, R.id.dashboardFragment);
        waitForDestination(kiosk, R.id.dashboardFragment);
        shownText(kiosk, "Welcome Janie");

        try {
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
            // the screen is drawn dark: the window's background
            int background = ((ColorDrawable) kiosk.getWindow().getDecorView().getBackground()).getColor();
            // A luminance under 0.2 counts as dark; on failure the hex colour is the message.
            assertTrue(Integer.toHexString(background), Color.luminance(background) < 0.2f);
        } finally {
            // the app's default again for the tests after this one (a static of AppCompat)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            // Idling lets the reset night mode settle before the next test.
            idle();
        }
    }

    /** K5: sections the organisation's settings turn off are not in the drawer. */
    @Test
    public void drawerFollowsSettings() {
        // All three flags are off before linking, so the settings the app loads at start already
        // lack these sections.
        stub().setFlag("isTimelogEnabled", false);
        stub().setFlag("displayLeaveHistory", false);
        stub().setFlag("enableKioskLeaveRequest", false);
        Activity kiosk = linkAndSetPin(JANE);

        assertFalse(inDrawer(kiosk, R.id.timelogsFragment));
        assertFalse(inDrawer(kiosk, R.id.leaveFragment));
        assertTrue(inDrawer(kiosk, R.id.dashboardFragment));
        // nor are the quick actions on the dashboard
        assertFalse(kiosk.findViewById(R.id.createTimelogButton).isShown());
        assertFalse(kiosk.findViewById(R.id.createLeaveButton).isShown());
    }

    /**
     * Clicks a view found inside the given root, such as one tile, so that a matching id in
     * another tile is not hit, then idles so the click's work runs.
     */
    private static void tapIn(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * The people-away tile's date: a two-digit day, an English short month, the year and the short
     * weekday in brackets.
     */
    private static String awayDate(LocalDate date) {
        return date.format(DateTimeFormatter.ofPattern("dd-MMM-yyyy (EEE)", Locale.ENGLISH));
    }

    /**
     * The same weekend rule the leave counts keep: only Monday to Friday are working days.
     */
    private static boolean working(LocalDate date) {
        return date.getDayOfWeek() != DayOfWeek.SATURDAY && date.getDayOfWeek() != DayOfWeek.SUNDAY;
    }
}
