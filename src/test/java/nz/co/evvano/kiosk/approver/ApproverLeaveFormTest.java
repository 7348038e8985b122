package nz.co.evvano.kiosk.approver;

import static nz.co.evvano.kiosk.AppDriver.*;
import static nz.co.evvano.kiosk.approver.Screens.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;

import nz.co.evvano.kiosk.ApproverActivity;
import nz.co.evvano.kiosk.KioskTestRunner;
import nz.co.evvano.kiosk.R;

/** A6 leave created for an employee, A7 edited, A8 deleted. */
@RunWith(KioskTestRunner.class)
public class ApproverLeaveFormTest {
    /**
     * A6: employee, type and dates are picked in turn; the hours come from the server (three working
     * days of 8 hours), the balance left shows; the new request is stored and listed as pending.
     */
    @Test
    public void leaveCreatedForAnEmployee() {
        ApproverActivity approver = linkManager();
        tap(approver, R.id.addLeaveButton);
        tapRow(approver, "Ana Ngata");
        shownText(approver, "Bereavement Leave");
        // the balances asked for with the leave types have come back by the time a person taps
        waitMillis(500);
        tapRow(approver, "Annual Leave");
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        pickDay(approver, monday);
        pickDay(approver, monday.plusDays(2));
        tapText(approver, "Next");

        waitUntil("the hours", () -> "24.0".equals(text(approver, R.id.hoursEditText)));
        assertEquals("Ana Ngata", text(approver, R.id.personTextView));
        assertEquals("Hours available", text(approver, R.id.leaveBalanceView));
        assertEquals("96.0", text(approver, R.id.leaveBalanceAmountView));
        type(approver, R.id.reasonEditText, "Wedding");
        tap(approver, R.id.submitButton);

        assertEquals("The leave request has been created", dialogText(R.id.messageTextView));
        shownText(approver, "FILTER BY:");
        row(approver, "Wedding");
        JsonObject created = null;
        for (JsonElement leave : stub().stored("leaves")) {
            if (leave.getAsJsonObject().get("requestId").getAsInt() > 509) {
                created = leave.getAsJsonObject();
            }
        }
        assertNotNull(created);
        assertEquals("Wedding", created.get("reason").getAsString());
        assertEquals("103", created.get("employeeId").getAsString());
        assertEquals(1, created.get("payElementId").getAsInt());
        DateTimeFormatter stored = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH);
        assertEquals(monday.format(stored), created.get("leaveFromDate").getAsString());
        assertEquals(monday.plusDays(2).format(stored), created.get("leaveToDate").getAsString());
        assertEquals(24.0, created.get("hours").getAsDouble(), 0.001);
        assertEquals("Pending", created.get("status").getAsString());

        // the list opened on Pending; a status chosen there stays when coming back from a request
        tapRow(approver, "FILTER BY:");
        choose("Declined");
        tapRow(approver, "Dentist");
        shownText(approver, "Request details");
        approver.onBackPressed();
        shownText(approver, "Dentist");
        assertNull(findText(approver, "Wedding"));
    }

    /** A7: an approved request edited back to pending with a new reason; the request shows and stores both. */
    @Test
    public void leaveEditedBackToPending() {
        ApproverActivity approver = linkManager();
        drawer(approver, R.id.leaveApproverFragment);
        tapRow(approver, "FILTER BY:");
        choose("Approved");
        tapRow(approver, "Holiday");
        menu(approver, R.id.action_edit);
        waitUntil("the form", () -> "Janie Smith".equals(text(approver, R.id.personTextView)));
        assertEquals("Approved", text(approver, R.id.statusButton));
        assertEquals("24.0", text(approver, R.id.hoursEditText));
        tap(approver, R.id.statusButton);
        tapRow(approver, "Pending");
        assertEquals("Pending", text(approver, R.id.statusButton));
        type(approver, R.id.reasonEditText, "Holiday in Rarotonga");
        tap(approver, R.id.submitButton);

        assertEquals("The leave request has been saved", dialogText(R.id.messageTextView));
        shownText(approver, "Request details");
        row(approver, "Holiday in Rarotonga");
        JsonObject stored = storedLeave(502);
        assertEquals("Pending", stored.get("status").getAsString());
        assertEquals("Holiday in Rarotonga", stored.get("reason").getAsString());
    }

    /** A8: delete from the form, after its confirm dialog; the request is gone from the server. */
    @Test
    public void leaveDeletedAfterConfirming() {
        ApproverActivity approver = linkManager();
        tapText(approver, "View");
        tapRow(approver, "Long weekend");
        menu(approver, R.id.action_edit);
        menu(approver, R.id.action_delete);
        assertEquals("Do you want to delete this leave request?", dialogText(android.R.id.message));
        press(DialogInterface.BUTTON_POSITIVE);

        assertEquals("The leave request has been deleted", dialogText(R.id.messageTextView));
        shownText(approver, "FILTER BY:");
        assertNull(storedLeave(501));
        // the list shows what it held until its reload answers
        waitUntil("the reloaded list", () -> findText(approver, "Long weekend") == null);
    }

    private static void pickDay(ApproverActivity approver, LocalDate day) {
        Date midnight = Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
        waitUntil("the date picker", () -> approver.getWindow().getDecorView().findViewWithTag(midnight) != null);
        approver.getWindow().getDecorView().findViewWithTag(midnight).performClick();
        idle();
    }

    private static void waitMillis(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil("time to pass", () -> System.currentTimeMillis() >= end);
    }
}
