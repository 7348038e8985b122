/*
 * Covers the pay hub, the payslip list and detail, and payslip downloads for the user opened by
 * payHub. The tests assert rows, texts, the toolbar title and the DownloadManager requests the app
 * queues. Payslip rows are found by their paid date, formatted with DAY and counted back from this
 * week's Monday, so they match the payslips the stub seeds on whatever day the tests run. Server
 * states are set on the stub beforehand: failNext makes one call fail, setOrganisation switches
 * the contractor layout, and a link word adds the Nett pay line. fetch replays a queued download
 * against the stub.
 */
package nz.co.evvano.kiosk.pay;

import static nz.co.evvano.kiosk.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDownloadManager;

import nz.co.evvano.kiosk.KioskTestRunner;
import nz.co.evvano.kiosk.R;

/** K16–K19: the pay hub, the payslip list, a payslip's detail and payslip downloads. */
@RunWith(KioskTestRunner.class)
public class PayJobsTest {
    /**
     * Formats a date as a two-digit day, a three-letter English month and a four-digit year.
     * DonationJobsTest uses it too, for request dates.
     */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH);
    /**
     * This is this week's Monday, or today when today is a Monday. On a Wednesday, for example, it
     * is two days back, so PAID_7 is 18 more days back, 20 in all.
     */
    private static final LocalDate MONDAY = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
    /** Jane's payslips 3, 5 and 7 (seed.json). */
    private static final LocalDate PAID_3 = MONDAY.minusDays(46), PAID_5 = MONDAY.minusDays(32), PAID_7 = MONDAY.minusDays(18);

    /** Jane, unlocked, on the pay hub chosen from the drawer. */
    static Activity payHub() {
        return janeOn(R.id.payslipSubmenuFragment);
    }

    static String title(Activity activity) {
        return String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    }

    /**
     * Asserts that at least one request was queued and returns the newest, the last index of the
     * shadow's list.
     */
    static DownloadManager.Request lastDownload(Activity activity) {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Activity.DOWNLOAD_SERVICE));
        assertTrue("no download was queued", downloads.getRequestCount() > 0);
        return downloads.getRequest(downloads.getRequestCount() - 1);
    }

    @Test
    public void payHubShowsThePayslipTaxAndBalanceTabs() {
        Activity kiosk = payHub();
        row(kiosk, DAY.format(PAID_7));
        assertEquals("Payslips", title(kiosk));

        BottomNavigationView tabs = shown(kiosk, R.id.bottom_navigation);
        tabs.setSelectedItemId(R.id.summaryListFragment);
        idle();
        int year = LocalDate.now().getYear();
        // Tax years run from April to March, so in year Y the current summary is labelled
        // 01-Apr-(Y-1) to 31-Mar-Y.
        row(kiosk, "01-Apr-" + (year - 1) + " to 31-Mar-" + year);
        assertEquals("Tax summaries", title(kiosk));

        tabs.setSelectedItemId(R.id.balancesFragment);
        idle();
        shownText(kiosk, "Annual Leave taken");
        assertEquals("My balances", title(kiosk));
    }

    @Test
    public void payslipListGroupsByYearAndPullDownReloads() {
        // Only the first list load fails; the pull-down reload below gets the normal answer.
        stub().failNext("GET", "/api/v1/kiosk/payslips", 500);
        Activity kiosk = payHub();
        shownText(kiosk, kiosk.getString(R.string.error_loading_payslips));

        pullDown(kiosk);
        View newest = row(kiosk, DAY.format(PAID_7));
        View oldest = row(kiosk, DAY.format(PAID_3));
        row(kiosk, DAY.format(PAID_5));
        // Rows sort newest first, so PAID_7 is drawn above PAID_3, and the year heading sits above
        // its newest payslip.
        assertTrue("newest first", newest.getTop() < oldest.getTop());
        View year = row(kiosk, String.valueOf(PAID_7.getYear()));
        assertTrue("year header above its payslips", year.getTop() < newest.getTop());
    }

    @Test
    public void payslipDetailShowsTheCardMessagesAndSections() {
        Activity kiosk = payHub();
        tapRow(kiosk, DAY.format(PAID_7));

        shownText(kiosk, "Take home pay");
        shownText(kiosk, "2,095.73");
        shownText(kiosk, "Happy holidays from the payroll team.");
        shownText(kiosk, "80.00 Ordinary Time");
        shownText(kiosk, "80.00 @ 31.50");
        shownText(kiosk, "Total payments");
        shownText(kiosk, "2,709.00");
        shownText(kiosk, "Total deductions");
        shownText(kiosk, "613.27");
        shownText(kiosk, "Total benefits");
        // The Nett pay line shows only when the account is linked with the au4 word, which the
        // next test does.
        assertNull(findText(kiosk, "Nett pay: 2,095.73"));
    }

    @Test
    public void australiaAddsTheNettPayLineToThePayslipCard() {
        Activity kiosk = linkAndSetPin("jane@example.com au4");
        drawer(kiosk, R.id.payslipSubmenuFragment);
        tapRow(kiosk, DAY.format(PAID_7));
        shownText(kiosk, "Nett pay: 2,095.73");
    }

    @Test
    public void payslipLoadFailureShowsAnError() {
        Activity kiosk = payHub();
        // This is set after the hub has loaded, so only the detail call for payslip 7 fails.
        stub().failNext("GET", "/api/v1/kiosk/payslips/7", 500);
        tapRow(kiosk, DAY.format(PAID_7));
        shownText(kiosk, kiosk.getString(R.string.error_payslip_detail_loading));
        assertNull(findText(kiosk, "Take home pay"));
    }

    @Test
    public void offlineTheListShowsTheNoConnectionStateWithoutItsMenu() {
        stub().failNext("GET", "/api/v1/kiosk/payslips", 500);
        Activity kiosk = linkAndSetPin("jane@example.com");
        // With no active network, the list shows the no-connection state and the edit menu item is
        // hidden.
        shadowOf((ConnectivityManager) kiosk.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        drawer(kiosk, R.id.payslipSubmenuFragment);
        shownText(kiosk, kiosk.getString(R.string.network_error_title));
        assertFalse(((Toolbar) kiosk.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_edit).isVisible());
    }

    @Test
    public void contractorPayslipUsesTheInvoiceLayout() {
        // This organisation setting switches the detail to the invoice layout, where Total amount
        // replaces Total payments.
        stub().setOrganisation("contractorTaxInvoiceFormat", "TAX_INVOICE_AND_BUYER_CREATED_TAX_INVOICE");
        Activity kiosk = payHub();
        tapRow(kiosk, DAY.format(PAID_7));

        shownText(kiosk, "80.00 Ordinary Time");
        shownText(kiosk, "Total amount");
        shownText(kiosk, "2,709.00");
        assertNull(findText(kiosk, "Total payments"));
    }

    @Test
    public void payslipDownloadsFromTheDetailAndFromTheListSelection() throws Exception {
        Activity kiosk = payHub();
        tapRow(kiosk, DAY.format(PAID_7));
        shownText(kiosk, "Take home pay");
        menu(kiosk, R.id.action_download);
        shownText(kiosk, "Downloading the payslip");
        DownloadManager.Request one = lastDownload(kiosk);
        // A single payslip's download asks for its id alone and is saved as Payslip- followed by
        // today's date in DAY format.
        assertEquals("https://secure2.vendor.example/api/v1/kiosk/download/payslips?ids=7", shadowOf(one).getUri().toString());
        assertTrue(shadowOf(one).getDestination().getPath().endsWith("/Payslip-" + DAY.format(LocalDate.now()) + ".pdf"));

        // Goes back to the list, where the edit menu turns on the rows' checkboxes for a
        // multi-payslip download.
        kiosk.onBackPressed();
        idle();
        menu(kiosk, R.id.action_edit);
        row(kiosk, DAY.format(PAID_3)).findViewById(R.id.checkbox).performClick();
        row(kiosk, DAY.format(PAID_7)).findViewById(R.id.checkbox).performClick();
        menu(kiosk, R.id.action_download);
        shownText(kiosk, "Downloading 2 payslips");
        DownloadManager.Request two = lastDownload(kiosk);
        // Two selected payslips are sent as a comma-separated list of ids and saved under the
        // plural Payslips- name.
        assertEquals("https://secure2.vendor.example/api/v1/kiosk/download/payslips?ids=3,7", shadowOf(two).getUri().toString());
        assertTrue(shadowOf(two).getDestination().getPath().endsWith("/Payslips-" + DAY.format(LocalDate.now()) + ".pdf"));
        assertEquals("application/pdf", fetch(two));
        // Once the download starts, selection mode ends and the checkboxes are hidden again.
        assertEquals(View.GONE, row(kiosk, DAY.format(PAID_3)).findViewById(R.id.checkbox).getVisibility());
    }

    /** What the stand-in answers the download manager's request with: its content type. */
    static String fetch(DownloadManager.Request request) throws Exception {
        // Opens a plain HTTP connection to the queued URI and copies each header the app put on
        // the request, so the stub answers as it would the download manager. Any status other than
        // 200 fails the test before the content type is read.
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(shadowOf(request).getUri().toString()).openConnection();
        for (android.util.Pair<String, String> header : shadowOf(request).getRequestHeaders()) {
            connection.setRequestProperty(header.first, header.second);
        }
        assertEquals(200, connection.getResponseCode());
        return connection.getContentType();
    }
}
