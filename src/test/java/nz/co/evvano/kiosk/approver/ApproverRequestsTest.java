package nz.co.evvano.kiosk.approver;

import static nz.co.evvano.kiosk.AppDriver.*;
import static nz.co.evvano.kiosk.approver.Screens.*;
import static org.junit.Assert.*;

import android.widget.ListView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;

import nz.co.evvano.kiosk.ApproverActivity;
import nz.co.evvano.kiosk.KioskTestRunner;
import nz.co.evvano.kiosk.R;

/** A3 the leave requests by status, A4 one request, A5 a status change; the status filter and a refused change. */
@RunWith(KioskTestRunner.class)
public class ApproverRequestsTest {
    /** A3: the pending card opens the pending requests; the filter row switches to the approved ones. */
    @Test
    public void pendingCardListsRequestsAndTheFilterShowsAnotherStatus() {
        ApproverActivity approver = linkManager();
        tapText(approver, "View");
        shownText(approver, "FILTER BY:");
        shownText(approver, "Pending");
        row(approver, "Long weekend");
        row(approver, "Moving house");
        assertNull(findText(approver, "Holiday"));

        tapRow(approver, "FILTER BY:");
        choose("Approved");
        shownText(approver, "Approved");
        row(approver, "Holiday");
        row(approver, "Family visit");
        assertNull(findText(approver, "Long weekend"));
    }

    /** A4: a pending request of one of the manager's employees, with its rows, the status button and the edit action. */
    @Test
    public void requestShowsItsDetails() {
        ApproverActivity approver = linkManager();
        tapText(approver, "View");
        tapRow(approver, "Long weekend");
        shownText(approver, "Request details");
        shownText(approver, "Janie Smith");
        shownText(approver, "Annual Leave");
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH);
        shownText(approver, LocalDate.now().plusDays(10).format(day));
        shownText(approver, LocalDate.now().plusDays(11).format(day));
        row(approver, "16.0");
        row(approver, "Long weekend");
        shown(approver, R.id.statusButton);
        assertTrue(((androidx.appcompat.widget.Toolbar) approver.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_edit).isVisible());
    }

    /** A5: the status button offers the other statuses by name; approving tells so, goes back and is stored. */
    @Test
    public void approvingARequest() {
        ApproverActivity approver = linkManager();
        tapText(approver, "View");
        tapRow(approver, "Long weekend");
        tap(approver, R.id.statusButton);
        shownText(approver, "Decline");
        shownText(approver, "Cancel");
        tapRow(approver, "Approve");
        assertEquals("The leave request has been approved", dialogText(R.id.messageTextView));
        shownText(approver, "FILTER BY:");
        assertEquals("Approved", storedLeave(501).get("status").getAsString());
    }

    /**
     * The status filter: the dialog offers every status with the current one checked, the list keeps
     * only the chosen status, and the choice stays when coming back from a request.
     */
    @Test
    public void statusFilterOffersEveryStatusAndStaysChosen() {
        ApproverActivity approver = linkManager();
        drawer(approver, R.id.leaveApproverFragment);
        tapRow(approver, "FILTER BY:");
        ListView choices = dialogList();
        assertEquals(5, choices.getAdapter().getCount());
        String[] statuses = {"Pending", "Approved", "Declined", "Cancelled", "Closed"};
        for (int i = 0; i < statuses.length; i++) {
            assertEquals(statuses[i], choices.getAdapter().getItem(i).toString());
        }
        assertEquals(0, choices.getCheckedItemPosition());
        choose("Declined");
        shownText(approver, "Dentist");
        assertNull(findText(approver, "Long weekend"));
        assertNull(findText(approver, "Holiday"));

        tapRow(approver, "Dentist");
        shownText(approver, "Request details");
        approver.onBackPressed();
        shownText(approver, "Declined");
        shownText(approver, "Dentist");
        assertNull(findText(approver, "Long weekend"));
    }

    /** A refused change: with approving switched off for the organisation, the request stays as it was and the manager is told. */
    @Test
    public void refusedStatusChangeKeepsTheRequest() {
        ApproverActivity approver = linkManager();
        tapText(approver, "View");
        tapRow(approver, "Long weekend");
        stub().setFlag("isLeaveApproverEnabled", false);
        tap(approver, R.id.statusButton);
        tapRow(approver, "Decline");
        shownText(approver, approver.getString(R.string.generic_network_error_message));
        shownText(approver, "Request details");
        assertEquals("Pending", storedLeave(501).get("status").getAsString());
    }
}
