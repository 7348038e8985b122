/*
 * Drives the leave section of the kiosk through its screens and checks what it shows and what the
 * stub store holds after each action. Each test reaches the leave list through leave(), through
 * linkAndSetPin with the drawer, or through a dashboard tile; it then taps, types and picks dates,
 * and waits on the screen or on stub().stored("leaves"). Organisation flags and network state are
 * set on the stub before the screen that reads them loads. Helpers at the end locate views, pick
 * calendar cells, turn number pickers and read stored leave records.
 */
package nz.co.evvano.kiosk.leave;

import static nz.co.evvano.kiosk.AppDriver.dialog;
import static nz.co.evvano.kiosk.AppDriver.dialogView;
import static nz.co.evvano.kiosk.AppDriver.drawer;
import static nz.co.evvano.kiosk.AppDriver.findText;
import static nz.co.evvano.kiosk.AppDriver.idle;
import static nz.co.evvano.kiosk.AppDriver.janeOn;
import static nz.co.evvano.kiosk.AppDriver.linkAndSetPin;
import static nz.co.evvano.kiosk.AppDriver.menu;
import static nz.co.evvano.kiosk.AppDriver.press;
import static nz.co.evvano.kiosk.AppDriver.settle;
import static nz.co.evvano.kiosk.AppDriver.shown;
import static nz.co.evvano.kiosk.AppDriver.shownText;
import static nz.co.evvano.kiosk.AppDriver.stored;
import static nz.co.evvano.kiosk.AppDriver.stub;
import static nz.co.evvano.kiosk.AppDriver.tap;
import static nz.co.evvano.kiosk.AppDriver.tapText;
import static nz.co.evvano.kiosk.AppDriver.text;
import static nz.co.evvano.kiosk.AppDriver.waitUntil;
import static nz.co.evvano.kiosk.dashboard.KioskUi.chooseItem;
import static nz.co.evvano.kiosk.dashboard.KioskUi.day;
import static nz.co.evvano.kiosk.dashboard.KioskUi.offline;
import static nz.co.evvano.kiosk.dashboard.KioskUi.row;
import static nz.co.evvano.kiosk.dashboard.KioskUi.snackbar;
import static nz.co.evvano.kiosk.dashboard.KioskUi.tapText;
import static nz.co.evvano.kiosk.dashboard.KioskUi.tile;
import static nz.co.evvano.kiosk.dashboard.KioskUi.toDate;
import static nz.co.evvano.kiosk.dashboard.KioskUi.waitForDestination;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;

import nz.co.evvano.kiosk.KioskTestRunner;
import nz.co.evvano.kiosk.R;

/** Issue 8, K6-K11: the leave section, reached from the drawer, the dashboard and its tabs, against the stand-in. */
@RunWith(KioskTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LeaveTest {
    /**
     * Opens the kiosk on the leave list and returns only once the navigation controller reports
     * that destination, so callers never see a half-navigated activity.
     */
    private static Activity leave() {
        Activity kiosk = janeOn(R.id.leaveFragment);
        waitForDestination(kiosk, R.id.leaveFragment);
        return kiosk;
    }

    /**
     * shown(...) gives the requests list, and also the balances list once that tab is open,
     * because both use android.R.id.list.
     */
    private static RecyclerView list(Activity kiosk) {
        return shown(kiosk, android.R.id.list);
    }

    /** K6: requests and history grouped by status; the filter dialog narrows them to one leave type. */
    @Test
    public void requestsAndHistoryByStatusWithFilter() {
        // The seed's requests load with the default filter, so every status group is present
        // before anything is narrowed.
        Activity kiosk = leave();

        RecyclerView list = list(kiosk);
        // row(...) scrolls the RecyclerView position by position until a laid-out child shows the
        // text, so rows far down the list are still found.
        row(list, "Filter Selected:");
        for (String status : new String[] {"Pending", "Approved", "Declined", "Closed"}) {
            row(list, status);
        }
        row(list, "Long weekend");
        row(list, "24.00 hours Annual Leave");

        // The filter header is itself a list row; tapping its label walks up to its clickable
        // parent.
        tapText(row(list, "Filter Selected:"), "Filter Selected:");
        assertNotNull(findText(dialogView(), "Filter by leave type"));
        // Index 2 is the third entry of the dialog's list; the wait below expects it to be the
        // sick leave filter.
        chooseItem(2);
        // Both halves are needed: sick leave appearing alone could still leave the unfiltered
        // annual rows on screen.
        waitUntil("the filter", () -> findText(kiosk.getWindow().getDecorView(), "Sick Leave") != null
                && findText(kiosk.getWindow().getDecorView(), "Long weekend") == null);
        row(list, "Dentist");
        row(list, "8.00 hours Sick Leave");
        // findText on the list searches only the children laid out now, which after row(...) are
        // the rows around the last scroll position.
        assertNull(findText(list, "Approved"));
    }

    /** K6: the tabs follow the organisation's settings. */
    @Test
    public void tabsFollowSettings() {
        // Flags are set before leave() so the first load of the leave screen already reads them.
        stub().setFlag("displayLeaveCalendar", false);
        stub().setFlag("isProjectedLeave", false);
        Activity kiosk = leave();
        row(list(kiosk), "Long weekend");

        // Requests is the chosen tab here, shown but disabled, matching assertChosenTab's rule.
        assertTrue(kiosk.findViewById(R.id.leaveRequestsView).isShown());
        assertFalse(kiosk.findViewById(R.id.leaveRequestsView).isEnabled());
        assertTrue(kiosk.findViewById(R.id.leaveBalancesView).isShown());
        assertFalse(kiosk.findViewById(R.id.leaveCalendarView).isShown());
        assertFalse(kiosk.findViewById(R.id.projectedLeaveView).isShown());
    }

    /** K6 rule: a feature the organisation turned off answers 403, and the list says there is no access. */
    @Test
    public void noAccessPage() {
        // The flag is switched off only after linking and PIN setup, so those steps run with leave
        // enabled and only the leave screen load sees it off.
        Activity kiosk = linkAndSetPin("jane@example.com");
        stub().setFlag("enableKioskLeaveRequest", false);
        drawer(kiosk, R.id.leaveFragment);
        waitForDestination(kiosk, R.id.leaveFragment);

        shownText(kiosk, "No access");
        shownText(kiosk, "You don't have access to Leave Requests.");
        // With no access there is nothing to request, so the add button stays hidden.
        assertFalse(kiosk.findViewById(R.id.floatingActionButton).isShown());
    }

    /** K7: a pending request is cancelled after its confirmation. */
    @Test
    public void cancelPendingRequest() {
        Activity kiosk = leave();
        // The request is located by its description so its delete icon can be clicked on that
        // card.
        View card = row(list(kiosk), "Long weekend");

        card.findViewById(R.id.deleteImageView).performClick();
        idle();
        assertNotNull(findText(dialogView(), "Cancel leave request?"));
        // The positive button confirms; the snackbar and the stored status are then both checked.
        press(DialogInterface.BUTTON_POSITIVE);

        assertEquals("Leave request cancelled", snackbar(kiosk));
        // Reads the stored record by request id, so the test sees what the app sent and not only
        // what the list shows.
        assertEquals("Cancelled", leaveStatus(501));
        row(list(kiosk), "Cancelled");
    }

    /** K8: leave type, dates, hours prefilled from the server, reason and declaration, submitted. */
    @Test
    public void requestLeave() {
        Activity kiosk = leave();
        // nextMonday() is strictly after today, and a week more puts the range 8 to 14 days ahead,
        // always starting on a Monday; for example, from a Wednesday it is the Monday 12 days on.
        LocalDate from = nextMonday().plusWeeks(1);
        View form = requestForm(kiosk, "Bereavement Leave", from, from.plusDays(1));
        // Two working days starting on a Monday are expected to come back as 16.0 hours, 8.0 a
        // day.
        waitUntil("the calculated hours", () -> "16.0".equals(textIn(form, R.id.hoursEditText)));
        assertEquals("Bereavement Leave", textIn(form, R.id.leaveTypeListTextView));
        ((EditText) form.findViewById(R.id.reasonEditText)).setText("Family funeral");
        // This clicks the declaration checkbox, which the form requires under the default flags,
        // as hoursAndDeclarationValidation shows.
        form.findViewById(R.id.approveCheckBox).performClick();
        form.findViewById(R.id.submitButton).performClick();
        idle();

        waitForDestination(kiosk, R.id.leaveFragment);
        row(list(kiosk), "Family funeral");
        // The stored record is matched by its reason, so this also checks that the typed text
        // reached the request.
        JsonObject made = leave("Family funeral");
        assertEquals("Pending", made.get("status").getAsString());
        assertEquals(16.0, made.get("hours").getAsDouble(), 0.001);
        assertEquals(4, made.get("payElementId").getAsInt());
    }

    /** K8: a reason typed and then cleared is not sent. */
    @Test
    public void clearedReasonIsNotSent() {
        Activity kiosk = leave();
        LocalDate from = nextMonday().plusWeeks(1);
        // A one-day range starting on a Monday, so the hours expected below are 8.0.
        View form = requestForm(kiosk, "Bereavement Leave", from, from);
        waitUntil("the calculated hours", () -> "8.0".equals(textIn(form, R.id.hoursEditText)));
        ((EditText) form.findViewById(R.id.reasonEditText)).setText("Family funeral");
        ((EditText) form.findViewById(R.id.reasonEditText)).setText("");
        form.findViewById(R.id.approveCheckBox).performClick();
        form.findViewById(R.id.submitButton).performClick();
        idle();

        waitForDestination(kiosk, R.id.leaveFragment);
        // Ten records: one more than the nine the validation tests expect when nothing is sent, so
        // the request itself went through, only without the reason.
        assertEquals(10, stub().stored("leaves").size());
        assertNull(leave("Family funeral"));
    }

    /** From the leave list: the leave type, then the dates, then the request form's root once it shows, at a usable size. */
    private static View requestForm(Activity kiosk, String type, LocalDate from, LocalDate to) {
        // Each step waits for its navigation destination before the next tap, since the later
        // screens are not there until the controller moves.
        tap(kiosk, R.id.floatingActionButton);
        waitForDestination(kiosk, R.id.leaveTypeFragment);
        tapText(kiosk, type);
        waitForDestination(kiosk, R.id.datePickerFragment);
        pickDates(kiosk, from, to);
        // Menu item 0 of the toolbar is pressed from the date picker, and the next wait expects
        // the request form as the destination.
        menu(kiosk, 0);
        waitForDestination(kiosk, R.id.leaveRequestFragment);
        // The form is in a dialog window, so its views are searched from dialogView() and not from
        // the activity.
        View form = dialogView();
        View submit = form.findViewById(R.id.submitButton);
        // A dialog narrower than half the screen, or a submit button of zero height, would let
        // clicks and text checks pass on a form no one could use; the message reports the sizes
        // found.
        assertTrue("the form's window " + form.getWidth() + "x" + form.getHeight() + ", its submit button " + submit.getHeight() + " high",
                form.getWidth() > kiosk.getWindow().getDecorView().getWidth() / 2 && submit.getHeight() > 0);
        return form;
    }

    /** K8 rules: days below 0.1; a server field error on its field. */
    @Test
    public void requestValidation() {
        // Off at first, so the form is built without the declaration checkbox.
        stub().setFlag("leaveRequestsRequireAdditionalApproval", false);
        Activity kiosk = leave();
        LocalDate from = nextMonday().plusWeeks(1);
        // leave taken in days: the days field shows, the hours field does not
        View form = requestForm(kiosk, "Annual Leave (days)", from, from);
        // A leave type taken in days shows the days field, filled with 1.0 for a single day.
        waitUntil("the calculated days", () -> "1.0".equals(textIn(form, R.id.daysEditText)));
        assertFalse(form.findViewById(R.id.hoursEditText).isShown());
        assertFalse(form.findViewById(R.id.approveCheckBox).isShown());

        ((EditText) form.findViewById(R.id.daysEditText)).setText("0");
        form.findViewById(R.id.submitButton).performClick();
        idle();
        // 0 is below the 0.1-day minimum, so the form's own check fires and nothing reaches the
        // server.
        assertEquals("Enter at least 0.1 days.", String.valueOf(((TextInputLayout) form.findViewById(R.id.daysInputLayout)).getError()));

        // the organisation now asks for the declaration, which this form did not: the server's
        // message shows under the declaration
        stub().setFlag("leaveRequestsRequireAdditionalApproval", true);
        ((EditText) form.findViewById(R.id.daysEditText)).setText("1");
        // The flag now differs from the one the form was built with, so only the server can
        // refuse; its field error is expected under the declaration.
        form.findViewById(R.id.submitButton).performClick();
        waitUntil("the server's message", () -> "Confirm that the additional approval has been obtained."
                .equals(textIn(form, R.id.approveCheckBoxErrorView)));
        assertNull(leave("Family funeral"));
        // Nine records, the seeded count, shows neither submit stored anything.
        assertEquals(9, stub().stored("leaves").size());
    }

    /** K8 rule: hours below 0.1 and an unticked declaration are refused by the form. */
    @Test
    public void hoursAndDeclarationValidation() {
        Activity kiosk = leave();
        LocalDate from = nextMonday().plusWeeks(1);
        View form = requestForm(kiosk, "Annual Leave", from, from);
        waitUntil("the calculated hours", () -> "8.0".equals(textIn(form, R.id.hoursEditText)));

        ((EditText) form.findViewById(R.id.hoursEditText)).setText("0.05");
        form.findViewById(R.id.submitButton).performClick();
        idle();
        assertEquals("Enter at least 0.1 hours.", String.valueOf(((TextInputLayout) form.findViewById(R.id.hoursInputLayout)).getError()));
        assertEquals("Please confirm the declaration.", textIn(form, R.id.approveCheckBoxErrorView));
        assertEquals(9, stub().stored("leaves").size());
    }

    /** K9: the team's leave by month; paging, today, and the month picker; opened from the dashboard, its tabs. */
    @Test
    public void leaveCalendar() {
        // opened from the dashboard's people-away tile, the calendar is the chosen tab and Requests is reached by its tab
        Activity kiosk = linkAndSetPin("jane@example.com");
        // tile(...) finds the carousel child holding nextButton and clicks that tile's own
        // goToButton, not one from another tile.
        tile(kiosk, R.id.nextButton).findViewById(R.id.goToButton).performClick();
        waitForDestination(kiosk, R.id.leaveAgendaFragment);
        assertChosenTab(kiosk, R.id.leaveCalendarView);
        tap(kiosk, R.id.leaveRequestsView);
        waitForDestination(kiosk, R.id.leaveFragment);
        assertChosenTab(kiosk, R.id.leaveRequestsView);

        tap(kiosk, R.id.leaveCalendarView);
        waitForDestination(kiosk, R.id.leaveAgendaFragment);
        LocalDate today = LocalDate.now();
        String thisMonth = month(today);

        // The month label is compared against month(today), which uses the same default locale as
        // the app's label is expected to.
        waitUntil("this month", () -> thisMonth.equals(text(kiosk, R.id.monthTextView)));
        // early in every month: Liam's five days from the 5th (seen without scrolling the endless agenda)
        waitUntil("Liam Chen", () -> findText(kiosk.getWindow().getDecorView(), "Liam Chen") != null);

        // settle() lets the paging animation and reload finish before the label is read.
        tap(kiosk, R.id.nextMonthButton);
        settle();
        waitUntil("next month", () -> month(today.plusMonths(1)).equals(text(kiosk, R.id.monthTextView)));

        menu(kiosk, R.id.action_today);
        settle();
        waitUntil("this month again", () -> thisMonth.equals(text(kiosk, R.id.monthTextView)));

        menu(kiosk, R.id.month_search);
        View picker = dialogView();
        NumberPicker year = picker.findViewById(R.id.yearPicker);
        // Moves the year wheel back by one with its change listener told, which is what the dialog
        // reads on confirm.
        step(year, false);
        press(DialogInterface.BUTTON_POSITIVE);
        settle();
        // Only the year suffix is checked, because the month kept after the step depends on the
        // picker's other wheel.
        waitUntil("a month last year", () -> text(kiosk, R.id.monthTextView).endsWith(String.valueOf(today.getYear() - 1)));
    }

    /** K10: type, weekly hours and date give the projected balance; its breakdown opens; its tabs on coming back to it. */
    @Test
    public void projectedLeave() {
        Activity kiosk = leave();
        tap(kiosk, R.id.projectedLeaveView);
        waitForDestination(kiosk, R.id.projectedLeaveFragment);
        // The projection screen opens on annual leave, which the balance below is computed from.
        waitUntil("the projection", () -> "Annual Leave".equals(text(kiosk, R.id.leaveTypeListView)));

        // a lone decimal point is no hours, so no accrual: 80 hours less 40 approved and 16 pending
        tap(kiosk, R.id.hoursValueText);
        View hours = dialogView();
        ((EditText) hours.findViewById(R.id.editNumericText)).setText(".");
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil("the balance", () -> "24.00 hours".equals(text(kiosk, R.id.projectedBalanceTextView)));

        LocalDate date = LocalDate.now().plusMonths(6);
        tap(kiosk, R.id.projectionDatePickerButton);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // DatePickerDialog months are zero-based, so a July date is passed as 6.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        press(DialogInterface.BUTTON_POSITIVE);
        // The subtitle uses day(), the dd-MMM-yyyy form the app writes.
        waitUntil("the new date", () -> ("as at " + day(date)).equals(text(kiosk, R.id.projectedBalanceSubtitleTextView)));

        tap(kiosk, R.id.leaveTypeListView);
        // Item 1 of the type dialog is expected to be sick leave, whose projected balance is 40.00
        // hours.
        chooseItem(1);
        waitUntil("sick leave", () -> "40.00 hours".equals(text(kiosk, R.id.projectedBalanceTextView)));

        tap(kiosk, R.id.infoImageView);
        waitForDestination(kiosk, R.id.projectedLeaveDetailFragment);
        shownText(kiosk, "How your Sick Leave balance is calculated");
        // The detail label repeats the chosen date and type, so it shows that both choices were
        // carried to the breakdown.
        assertEquals("Projected balance as at " + day(date) + " in hours", text(kiosk, R.id.projectedBalanceLabel).trim());

        // back from the balances tab, the projection is the chosen tab and Balances is reached by its tab again
        kiosk.onBackPressed();
        waitForDestination(kiosk, R.id.projectedLeaveFragment);
        tap(kiosk, R.id.leaveBalancesView);
        waitForDestination(kiosk, R.id.balancesFragment);
        kiosk.onBackPressed();
        waitForDestination(kiosk, R.id.projectedLeaveFragment);
        assertChosenTab(kiosk, R.id.projectedLeaveView);
        tap(kiosk, R.id.leaveBalancesView);
        waitForDestination(kiosk, R.id.balancesFragment);
    }

    /** K11: balances with a long press copying a row. */
    @Test
    public void balancesAndCopy() {
        Activity kiosk = leave();
        tap(kiosk, R.id.leaveBalancesView);
        waitForDestination(kiosk, R.id.balancesFragment);

        RecyclerView list = list(kiosk);
        row(list, "Leave Balances");
        View annual = row(list, "Annual Leave");
        row(list, "Sick Leave");
        // A long press on the annual row puts a text copy of that row on the clipboard.
        annual.performLongClick();
        idle();
        assertEquals("Copied to the clipboard", snackbar(kiosk));
        ClipboardManager clipboard = (ClipboardManager) kiosk.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copy starts with the type name and a line break, and holds the 80 seeded for annual
        // leave.
        assertTrue(copied, copied.startsWith("Annual Leave\n"));
        assertTrue(copied, copied.contains("80"));
    }

    /** K11: no balances and a network error each have their own row. */
    @Test
    public void balancesEmptyAndNetworkError() {
        Activity kiosk = leave();
        // Balances are emptied after the leave list loaded and before the tab is opened, so only
        // the balances request sees the empty array.
        stub().setEmployee("101", "balances", new JsonArray());
        tap(kiosk, R.id.leaveBalancesView);
        waitForDestination(kiosk, R.id.balancesFragment);
        shownText(kiosk, "No balances");

        // Going offline and then back and into the tab again forces a fresh load, which now fails.
        offline(kiosk);
        kiosk.onBackPressed();
        waitForDestination(kiosk, R.id.leaveFragment);
        tap(kiosk, R.id.leaveBalancesView);
        waitForDestination(kiosk, R.id.balancesFragment);
        shownText(kiosk, "No connection");
    }

    /** A network error while loading the requests: the list shows the connection row. */
    @Test
    public void requestsNetworkError() {
        Activity kiosk = linkAndSetPin("jane@example.com");
        // Offline before navigation, so the first load of the requests fails.
        offline(kiosk);
        drawer(kiosk, R.id.leaveFragment);
        waitForDestination(kiosk, R.id.leaveFragment);
        shownText(kiosk, "No connection");
        assertFalse(kiosk.findViewById(R.id.floatingActionButton).isShown());
    }

    // ---------------------------------------------------------------- helpers

    /** The leave tab drawn as chosen: the only one disabled, its label larger than the others'. */
    private static void assertChosenTab(Activity kiosk, int chosen) {
        // The chosen tab must be disabled and every other of the four tabs enabled, with smaller
        // text than the chosen one.
        TextView tab = kiosk.findViewById(chosen);
        assertFalse(tab.isEnabled());
        for (int id : new int[] {R.id.leaveRequestsView, R.id.leaveCalendarView, R.id.projectedLeaveView, R.id.leaveBalancesView}) {
            TextView other = kiosk.findViewById(id);
            if (id != chosen) {
                assertTrue(other.isEnabled());
                assertTrue(tab.getTextSize() > other.getTextSize());
            }
        }
    }

    /**
     * Returns null when the view is absent, so waits built on it keep polling instead of throwing.
     */
    private static String textIn(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /**
     * Starts from tomorrow, so on a Monday it returns the next week's Monday, seven days on.
     */
    private static LocalDate nextMonday() {
        LocalDate day = LocalDate.now().plusDays(1);
        while (day.getDayOfWeek() != DayOfWeek.MONDAY) {
            day = day.plusDays(1);
        }
        return day;
    }

    /**
     * Full month name and year in the device locale, built through toDate at local midnight.
     */
    private static String month(LocalDate date) {
        return new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(toDate(date));
    }

    /** Taps the first and the last day in the range calendar. */
    private static void pickDates(Activity kiosk, LocalDate first, LocalDate last) {
        // A one-day range is made by a single tap; the second tap happens only when last differs
        // from first.
        View calendar = shown(kiosk, R.id.calendar_view);
        cell(calendar, toDate(first)).performClick();
        idle();
        if (!last.equals(first)) {
            cell(calendar, toDate(last)).performClick();
            idle();
        }
    }

    /**
     * Depth-first search for the view whose tag equals the date; Date.equals compares
     * milliseconds, so the tag must be the same local midnight toDate gives, and null comes back
     * when no cell matches.
     */
    private static View cell(View root, Date day) {
        if (day.equals(root.getTag())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = cell(((ViewGroup) root).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Turns the picker's wheel by one, as a flick on it would (its listener hears of it). */
    private static void step(NumberPicker picker, boolean up) {
        // NumberPicker.setValue does not notify its OnValueChangeListener, so the private method
        // is called with its notify flag set to true.
        try {
            java.lang.reflect.Method change = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            change.setAccessible(true);
            change.invoke(picker, picker.getValue() + (up ? 1 : -1), true);
        } catch (ReflectiveOperationException e) {
            // A missing or changed private method fails the test instead of silently leaving the
            // wheel unturned.
            throw new AssertionError(e);
        }
        settle();
    }

    /**
     * Looks up by request id as a string; null when no stored leave has that id.
     */
    private static String leaveStatus(int requestId) {
        JsonObject leave = stored("leaves", "requestId", String.valueOf(requestId));
        return leave == null ? null : leave.get("status").getAsString();
    }

    /** The stored leave with the reason, or null. */
    private static JsonObject leave(String reason) {
        // Matches on the reason field of the stored leaves, so a reason that was never sent gives
        // null.
        return stored("leaves", "reason", reason);
    }
}
