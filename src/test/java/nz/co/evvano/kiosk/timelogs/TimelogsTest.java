/*
 * Checks the timelogs screen for a pay period: the period header and totals, day pages chosen from
 * a day strip, paging to earlier and later periods, sending drafts, adding, editing and deleting a
 * timelog, form and server validation, net hours with a break, the read-only view of a submitted
 * timelog, and the offline message. Every test starts from timelogs(), which opens Jane's drawer
 * entry and waits for the timelogs destination. Expected labels come from KioskUi.monday() and
 * day(), and each period is described by its offset from that Monday. The current period runs from
 * seven days before it to six days after, fourteen days in all. Results are checked both on screen
 * and in the timelogs the stub stores.
 */
package nz.co.evvano.kiosk.timelogs;

import static nz.co.evvano.kiosk.AppDriver.dialog;
import static nz.co.evvano.kiosk.AppDriver.dialogView;
import static nz.co.evvano.kiosk.AppDriver.drawer;
import static nz.co.evvano.kiosk.AppDriver.findText;
import static nz.co.evvano.kiosk.AppDriver.janeOn;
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
import static nz.co.evvano.kiosk.AppDriver.type;
import static nz.co.evvano.kiosk.AppDriver.waitUntil;
import static nz.co.evvano.kiosk.dashboard.KioskUi.chooseItem;
import static nz.co.evvano.kiosk.dashboard.KioskUi.day;
import static nz.co.evvano.kiosk.dashboard.KioskUi.inMenu;
import static nz.co.evvano.kiosk.dashboard.KioskUi.monday;
import static nz.co.evvano.kiosk.dashboard.KioskUi.offline;
import static nz.co.evvano.kiosk.dashboard.KioskUi.row;
import static nz.co.evvano.kiosk.dashboard.KioskUi.snackbar;
import static nz.co.evvano.kiosk.dashboard.KioskUi.tapText;
import static nz.co.evvano.kiosk.dashboard.KioskUi.waitForDestination;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.threeten.bp.LocalDate;

import nz.co.evvano.kiosk.KioskTestRunner;
import nz.co.evvano.kiosk.R;

/** Issue 7, K12-K15: timelogs of a pay period, reached from the drawer, against the stand-in. */
@RunWith(KioskTestRunner.class)
public class TimelogsTest {
    private static Activity timelogs() {
        Activity kiosk = janeOn(R.id.timelogsFragment);
        // Waiting for the destination ensures the fragment is current before any test reads its
        // views.
        waitForDestination(kiosk, R.id.timelogsFragment);
        return kiosk;
    }

    private static String period(LocalDate from, LocalDate to) {
        // A period label joins day() of both ends with " to ", which is the form the header at
        // R.id.monthTextView must equal.
        return day(from) + " to " + day(to);
    }

    /** K12: the current pay period with its day pages; the arrows page to the periods before and after. */
    @Test
    public void payPeriodDayPagesAndPaging() {
        Activity kiosk = timelogs();
        LocalDate monday = monday();

        // The current period is monday-7 to monday+6, so the label is period(monday.minusDays(7),
        // monday.plusDays(6)).
        waitUntil("the pay period", () -> period(monday.minusDays(7), monday.plusDays(6)).equals(text(kiosk, R.id.monthTextView)));
        assertEquals("This cycle", text(kiosk, R.id.payCycleTextView));
        assertEquals("25.0 hrs", text(kiosk, R.id.payCycleHoursTextView));
        // This field holds 3 here, and submitAllDraftsFromMenu waits on the same value as its
        // count of three drafts.
        assertEquals("3", text(kiosk, R.id.todayHoursTextView));
        // today's page: the draft with start, end and a break shows its net hours
        shownText(kiosk, "MNT");
        shownText(kiosk, "6.0 hrs");

        // the day strip opens another day's page: the submitted timelog of last Monday
        RecyclerView strip = kiosk.findViewById(R.id.dateRecyclerView);
        // Day strip rows are labelled with a two-digit day of month, so the 5th is found as "05".
        row(strip, String.format("%02d", monday.minusDays(7).getDayOfMonth())).performClick();
        settle();
        shownText(kiosk, "GEN");
        shownText(kiosk, "Sent");

        // Each arrow moves the period by fourteen days. The one before runs from monday-21 to
        // monday-8 and the one after from monday+7 to monday+20. Going back then forward returns
        // to the current label.
        tap(kiosk, R.id.previousMonthButton);
        waitUntil("the period before", () -> period(monday.minusDays(21), monday.minusDays(8)).equals(text(kiosk, R.id.monthTextView)));
        tap(kiosk, R.id.nextMonthButton);
        waitUntil("this period again", () -> period(monday.minusDays(7), monday.plusDays(6)).equals(text(kiosk, R.id.monthTextView)));
        tap(kiosk, R.id.nextMonthButton);
        waitUntil("the period after", () -> period(monday.plusDays(7), monday.plusDays(20)).equals(text(kiosk, R.id.monthTextView)));
    }

    /** Empty days: a day with nothing logged says so under its date. */
    @Test
    public void emptyDayPage() {
        Activity kiosk = timelogs();
        LocalDate monday = monday();
        shownText(kiosk, "MNT");

        tap(kiosk, R.id.previousMonthButton);
        // the period before opens on its first day, a Monday with nothing logged
        LocalDate first = monday.minusDays(21);
        // The heading is the weekday, the day number with suffix() appended and the full month
        // name in the default locale. For example, day 21 becomes "21st".
        shownText(kiosk, "Monday " + first.getDayOfMonth() + suffix(first.getDayOfMonth()) + " "
                + first.getMonth().getDisplayName(org.threeten.bp.format.TextStyle.FULL, java.util.Locale.getDefault()));
        shownText(kiosk, "No timelogs for this day");
        // the next day holds the approved timelog with the approver's note
        row(kiosk.findViewById(R.id.dateRecyclerView), String.format("%02d", first.plusDays(1).getDayOfMonth())).performClick();
        settle();
        shownText(kiosk, "Approved");
    }

    /** K13: the menu sends all drafts of the period after a confirmation. */
    @Test
    public void submitAllDraftsFromMenu() {
        Activity kiosk = timelogs();
        waitUntil("three drafts", () -> "3".equals(text(kiosk, R.id.todayHoursTextView)));

        menu(kiosk, R.id.action_submit);
        // The confirmation names how many drafts will be sent.
        assertNotNull(findText(dialogView(), "Would you like to send 3 timelogs for approval?"));
        press(DialogInterface.BUTTON_POSITIVE);

        waitUntil("no drafts left", () -> "0".equals(text(kiosk, R.id.todayHoursTextView)));
        // Once no drafts are left, the submit item is no longer in the menu.
        assertFalse(inMenu(kiosk, R.id.action_submit));
        for (JsonElement t : stub().stored("timelogs")) {
            JsonObject log = t.getAsJsonObject();
            int id = log.get("id").getAsInt();
            // Only the three drafts, ids 14 to 16, are checked. Other timelogs keep whatever
            // status they had.
            if (id == 14 || id == 15 || id == 16) {
                assertEquals("timelog " + id, "Submitted", log.get("status").getAsString());
            }
        }
    }

    /** K14: add a timelog on today's page, edit its hours, then delete it. */
    @Test
    public void addEditDeleteTimelog() {
        Activity kiosk = timelogs();
        shownText(kiosk, "MNT");

        tap(kiosk, R.id.floatingActionButton);
        waitForDestination(kiosk, R.id.timelogsCreateFragment);
        tap(kiosk, R.id.timecodeButton);
        // chooseItem(1) picks the second time code, which the next assert shows is TRN.
        chooseItem(1);
        assertEquals("TRN", text(kiosk, R.id.timecodeButton));
        type(kiosk, R.id.hoursEditText, "7.5");
        type(kiosk, R.id.noteEditText, "Stocktake");
        tap(kiosk, R.id.submitButton);

        waitForDestination(kiosk, R.id.timelogsFragment);
        shownText(kiosk, "TRN");
        JsonObject added = timelog("Stocktake");
        assertEquals(7.5, added.get("hours").getAsDouble(), 0.001);
        // The new timelog's date is stored in the same format day() gives, and it is dated today.
        assertEquals(day(LocalDate.now()), added.get("date").getAsString());

        // Tapping a draft's time code reopens it in the create form for editing, which first shows
        // the stored hours as "7.5".
        tapText(kiosk, "TRN");
        waitForDestination(kiosk, R.id.timelogsCreateFragment);
        waitUntil("the stored hours", () -> "7.5".equals(text(kiosk, R.id.hoursEditText)));
        type(kiosk, R.id.hoursEditText, "5");
        tap(kiosk, R.id.submitButton);
        waitForDestination(kiosk, R.id.timelogsFragment);
        // Whole hours are shown with one decimal, so 5 reads "5.0 hrs".
        shownText(kiosk, "5.0 hrs");
        assertEquals(5.0, timelog("Stocktake").get("hours").getAsDouble(), 0.001);

        tapText(kiosk, "TRN");
        waitForDestination(kiosk, R.id.timelogsCreateFragment);
        menu(kiosk, R.id.action_timelog_delete);
        press(DialogInterface.BUTTON_POSITIVE);
        waitForDestination(kiosk, R.id.timelogsFragment);
        shownText(kiosk, "MNT");
        // After the delete, the lookup by note finds nothing and returns null.
        assertNull(timelog("Stocktake"));
    }

    /** K14 rules: the form's own messages, then the server's message for a closed pay period. */
    @Test
    public void formAndServerValidation() {
        Activity kiosk = timelogs();
        shownText(kiosk, "MNT");
        tap(kiosk, R.id.floatingActionButton);
        waitForDestination(kiosk, R.id.timelogsCreateFragment);

        // the hours come prefilled from the settings' day; with none and no time code:
        type(kiosk, R.id.hoursEditText, "");
        tap(kiosk, R.id.submitButton);
        assertEquals("Choose a time code.", text(kiosk, R.id.timecodeErrorTextView));
        assertEquals("Hours must be more than 0.", error(kiosk, R.id.textInputLayout2));

        tap(kiosk, R.id.timecodeButton);
        chooseItem(0);
        type(kiosk, R.id.hoursEditText, "25");
        tap(kiosk, R.id.submitButton);
        assertEquals("Hours can't be more than 24.", error(kiosk, R.id.textInputLayout2));
        // The count stays at 7, so neither invalid submit stored anything.
        assertEquals(7, stub().stored("timelogs").size());

        // a day of the closed pay period
        LocalDate closed = monday().minusDays(30);
        type(kiosk, R.id.hoursEditText, "8");
        tap(kiosk, R.id.dateButton);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // DatePickerDialog months count from zero, so the 1-to-12 month value is reduced by one.
        picker.updateDate(closed.getYear(), closed.getMonthValue() - 1, closed.getDayOfMonth());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(day(closed), text(kiosk, R.id.dateButton));
        tap(kiosk, R.id.submitButton);
        // The server's refusal shows in a snackbar. The form stays open and nothing is stored.
        assertEquals("The pay period for " + day(closed) + " is not open for timelogs.", snackbar(kiosk));
        assertEquals(R.id.timelogsCreateFragment, nz.co.evvano.kiosk.dashboard.KioskUi.destination(kiosk));
        assertEquals(7, stub().stored("timelogs").size());
    }

    /** Net hours with a break: with start and end times the form shows the hours less the break. */
    @Test
    public void netHoursWithBreak() {
        // The flag is set before the screen opens, and it turns on the start and end time fields.
        stub().setFlag("timelogsStartEndDate", true);
        Activity kiosk = timelogs();
        shownText(kiosk, "MNT");
        tap(kiosk, R.id.floatingActionButton);
        waitForDestination(kiosk, R.id.timelogsCreateFragment);

        // the settings' day: 8:30 AM to 5:00 PM with a 30 minute break
        waitUntil("the default times", () -> "5:00 PM".equals(text(kiosk, R.id.endTimeButton)));
        assertEquals("8:30 AM", text(kiosk, R.id.startTimeButton));
        // 8:30 AM to 5:00 PM is 8.5 hours, and less the 30 minute break that gives 8.00. A 90
        // minute break gives 7.00.
        assertEquals("8.00", text(kiosk, R.id.netHoursInputLayout));

        type(kiosk, R.id.breakEditText, "90");
        assertEquals("7.00", text(kiosk, R.id.netHoursInputLayout));

        // 600 minutes is 10 hours, which is longer than the 8.5 hours worked, so the submit shows
        // the break error.
        type(kiosk, R.id.breakEditText, "600");
        tap(kiosk, R.id.timecodeButton);
        chooseItem(2);
        tap(kiosk, R.id.submitButton);
        assertEquals("The break must be shorter than the hours worked.", text(kiosk, R.id.breakErrorTextView));
    }

    /** K15: a submitted timelog opens read-only, with its details. */
    @Test
    public void viewSubmittedTimelog() {
        Activity kiosk = timelogs();
        LocalDate monday = monday();
        shownText(kiosk, "MNT");
        row(kiosk.findViewById(R.id.dateRecyclerView), String.format("%02d", monday.minusDays(7).getDayOfMonth())).performClick();
        settle();

        tapText(kiosk, "GEN");
        waitForDestination(kiosk, R.id.timelogsDetailFragment);
        shownText(kiosk, "Timelog Details");
        // The date is built with SimpleDateFormat "EEEE, dd-MMM-yyyy" in the default locale, after
        // KioskUi.toDate turns the threetenbp date into a java.util.Date.
        shownText(kiosk, new java.text.SimpleDateFormat("EEEE, dd-MMM-yyyy", java.util.Locale.getDefault())
                .format(nz.co.evvano.kiosk.dashboard.KioskUi.toDate(monday.minusDays(7))));
        shownText(kiosk, "Time Code");
        shownText(kiosk, "7.5");
        // A submitted timelog offers no delete item.
        assertFalse(inMenu(kiosk, R.id.action_timelog_delete));
    }

    /** A network error while loading the period: the connection message. */
    @Test
    public void networkError() {
        Activity kiosk = timelogs();
        LocalDate monday = monday();
        shownText(kiosk, "MNT");

        waitUntil("the pay period", () -> period(monday.minusDays(7), monday.plusDays(6)).equals(text(kiosk, R.id.monthTextView)));

        // the period before, asked for while offline
        offline(kiosk);
        tap(kiosk, R.id.previousMonthButton);
        assertEquals("Slow or no internet connection. Connection problem", snackbar(kiosk));
    }

    private static String error(Activity kiosk, int layout) {
        // getError returns null when the field has no error, and that null is passed back as is.
        CharSequence error = ((TextInputLayout) shown(kiosk, layout)).getError();
        return error == null ? null : error.toString();
    }

    /** The stored timelog with the note, or null. */
    private static JsonObject timelog(String note) {
        // Returns the stored timelog whose kioskNote matches, which lets tests find the one they
        // added.
        return stored("timelogs", "kioskNote", note);
    }

    private static String suffix(int day) {
        // 11, 12 and 13 take "th" even though they end in 1, 2 or 3. Other days follow their last
        // digit, so 21 gives "st", 22 "nd", 23 "rd" and 24 "th".
        if (day >= 11 && day <= 13) {
            return "th";
        }
        switch (day % 10) {
            case 1: return "st";
            case 2: return "nd";
            case 3: return "rd";
            default: return "th";
        }
    }
}
