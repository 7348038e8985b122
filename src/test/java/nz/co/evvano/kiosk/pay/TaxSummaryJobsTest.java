/*
 * Drives the app through the pay hub's tax tab and checks what the summary list, the detail
 * screens and their PDF downloads show. Each test reaches the tab through taxTab or tomsTaxTab,
 * and both end the same way: they open the payslip drawer entry, select the summary tab and call
 * idle(). A trailing " au4" on the username switches to the environment that lists July-to-June
 * year-to-date summaries in place of April-to-March tax summaries. Row labels and download
 * addresses are built from YEAR, so the expected financial year follows the clock. Downloads are
 * read back with PayJobsTest's lastDownload and fetch helpers.
 */
package nz.co.evvano.kiosk.pay;

import static nz.co.evvano.kiosk.AppDriver.*;
import static nz.co.evvano.kiosk.pay.PayJobsTest.fetch;
import static nz.co.evvano.kiosk.pay.PayJobsTest.lastDownload;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;

import nz.co.evvano.kiosk.KioskTestRunner;
import nz.co.evvano.kiosk.R;

/** K20–K22: the tax summary list (New Zealand) or year-to-date list (Australia), their details and downloads. */
@RunWith(KioskTestRunner.class)
public class TaxSummaryJobsTest {
    /**
     * Read once when the class loads. With YEAR = Y, the New Zealand row is "01-Apr-(Y-1) to
     * 31-Mar-Y" and the Australian row is "01-Jul-(Y-1) to 30-Jun-Y".
     */
    private static final int YEAR = LocalDate.now().getYear();

    /** Jane, linked as the username typed (with the environment word, if any), on the tax tab of the pay hub. */
    private static Activity taxTab(String username) {
        Activity kiosk = linkAndSetPin(username);
        drawer(kiosk, R.id.payslipSubmenuFragment);
        BottomNavigationView tabs = shown(kiosk, R.id.bottom_navigation);
        // Selecting the item in code stands in for a tap on the tab. The idle() call after it lets
        // the switch to the summary list happen before the caller looks for rows.
        tabs.setSelectedItemId(R.id.summaryListFragment);
        idle();
        return kiosk;
    }

    @Test
    public void taxSummaryDetailShowsItsSectionsAndDownloads() throws Exception {
        Activity kiosk = taxTab("jane@example.com");
        tapRow(kiosk, "01-Apr-" + (YEAR - 1) + " to 31-Mar-" + YEAR);

        shownText(kiosk, "01-Apr-" + (YEAR - 1) + " to 31-Mar-" + YEAR);
        shownText(kiosk, "123-456-789");
        shownText(kiosk, "M - Main employment");
        shownText(kiosk, "Ordinary Time");
        shownText(kiosk, "$62,400.00");
        shownText(kiosk, "Total taxable earnings");
        shownText(kiosk, "$65,520.00");
        shownText(kiosk, "ACC earners' levy");
        shownText(kiosk, "$1,048.32");
        shownText(kiosk, "Total tax deductions");
        shownText(kiosk, "Employer KiwiSaver");
        shownText(kiosk, "Student loan");

        // The download starts from the toolbar menu and is checked in three ways: its address ends
        // in YEAR, its file name has the "TaxSummary-YEAR-" prefix, and the fetched file is a PDF.
        menu(kiosk, R.id.action_download);
        shownText(kiosk, "Downloading tax summary");
        DownloadManager.Request request = lastDownload(kiosk);
        assertEquals("https://secure2.vendor.example/api/v1/kiosk/download/taxsummary/" + YEAR, shadowOf(request).getUri().toString());
        // Only the prefix is compared, because the rest of the destination file name is not fixed
        // by this test.
        assertTrue(shadowOf(request).getDestination().getLastPathSegment().startsWith("TaxSummary-" + YEAR + "-"));
        assertEquals("application/pdf", fetch(request));
    }

    @Test
    public void yearToDateDetailShowsItsSectionsAndDownloads() throws Exception {
        Activity kiosk = taxTab("jane@example.com au4");
        tapRow(kiosk, "01-Jul-" + (YEAR - 1) + " to 30-Jun-" + YEAR);

        shownText(kiosk, "51 824 753 556");
        shownText(kiosk, "123 456 782");
        shownText(kiosk, "Gross Amount (less other reported amounts)");
        shownText(kiosk, "$68,000.00");
        shownText(kiosk, "$14,200.00");
        shownText(kiosk, "Car allowance");
        // In this layout a zero amount gets no row, so looking up its label returns null.
        assertNull("zero amounts left out", findText(kiosk, "RESC"));

        menu(kiosk, R.id.action_download);
        shownText(kiosk, "Downloading tax summary");
        DownloadManager.Request request = lastDownload(kiosk);
        // The environment word changes both the host and the path segment ("taxytdsummary"), while
        // the year stays last.
        assertEquals("https://au4.test.othervendor.example/api/v1/kiosk/download/taxytdsummary/" + YEAR, shadowOf(request).getUri().toString());
        assertEquals("application/pdf", fetch(request));
    }

    /** Tom (a second factor at login), linked as the username typed, unlocked, on the tax tab of the pay hub. */
    private static Activity tomsTaxTab(String username) {
        Activity login = launch();
        signIn(login, username);
        shown(login, R.id.twoFAEntryEditText);
        // The pending code is looked up under the bare email, even when the username typed carries
        // an environment word.
        type(login, R.id.twoFAEntryEditText, stub().pendingTwoFactorCode("tom@example.com"));
        tap(login, R.id.verifyButton);
        enterPin(login, R.string.set_pin_instructions);
        enterPin(login, R.string.confirm_pin_instructions);
        // next(login) returns the activity the login screen started once both PIN entries are
        // accepted.
        Activity kiosk = next(login);
        drawer(kiosk, R.id.payslipSubmenuFragment);
        BottomNavigationView tabs = shown(kiosk, R.id.bottom_navigation);
        tabs.setSelectedItemId(R.id.summaryListFragment);
        idle();
        return kiosk;
    }

    @Test
    public void withNoTaxSummariesTheListShowsItsEmptyState() {
        Activity kiosk = tomsTaxTab("tom@example.com");
        // Tom has no New Zealand tax summaries, so the list shows its empty-state title in place
        // of rows.
        shownText(kiosk, kiosk.getString(R.string.summary_empty_state_title));
    }

    @Test
    public void yearToDateSummaryBeforeStpVersionTwoUsesTheOlderLayout() {
        Activity kiosk = tomsTaxTab("tom@example.com au4");
        tapRow(kiosk, "01-Jul-" + (YEAR - 1) + " to 30-Jun-" + YEAR);
        shownText(kiosk, "876 543 210");
        shownText(kiosk, "Gross Payments");
        shownText(kiosk, "$51,000.00");
        shownText(kiosk, "$9,800.00");
        // Unlike the newer year-to-date layout, the older one keeps zero-value rows and has no
        // "Employment Basis" row.
        View resc = row(kiosk, "RESC");
        assertEquals("zero amounts shown", "$0.00", String.valueOf(((TextView) resc.findViewById(R.id.valueTextView)).getText()));
        assertNull(findText(kiosk, "Employment Basis"));
    }

    @Test
    public void taxSummaryLoadFailureShowsAnErrorAndAPullReloads() {
        // Only the next GET of the list fails with a 500. The first load shows the error, and the
        // pull-down refresh loads the row normally.
        stub().failNext("GET", "/api/v1/kiosk/taxes", 500);
        Activity kiosk = taxTab("jane@example.com");
        shownText(kiosk, kiosk.getString(R.string.tax_summaries_loading_error));
        pullDown(kiosk);
        row(kiosk, "01-Apr-" + (YEAR - 1) + " to 31-Mar-" + YEAR);
    }
}
