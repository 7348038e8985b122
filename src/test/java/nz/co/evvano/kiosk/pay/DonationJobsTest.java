/*
 * Walks the donation list and its add, edit and cancel flows for the user opened by janeOn,
 * checking both the rows shown and what the stub server stored. Rows are found by charity name
 * with row and read through field. Stored records are looked up by donationRequestId through
 * stored. Edits start from openToEdit, which needs a row whose chevron is visible.
 */
package nz.co.evvano.kiosk.pay;

import static nz.co.evvano.kiosk.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import nz.co.evvano.kiosk.AppDriver;
import nz.co.evvano.kiosk.KioskTestRunner;
import nz.co.evvano.kiosk.R;

/** K23–K25: the donation list, making or editing a donation request, and cancelling one. */
@RunWith(KioskTestRunner.class)
public class DonationJobsTest {

    /** Jane, unlocked, on the donation list chosen from the drawer. */
    private static Activity donations() {
        return janeOn(R.id.donationFragment);
    }

    /**
     * Looks up the stub's stored donation by its id. The edit and cancel tests use id 32, the
     * Native Forest Society request, and cancelling expects null afterwards.
     */
    private static JsonObject stored(int donationRequestId) {
        return AppDriver.stored("donations", "donationRequestId", String.valueOf(donationRequestId));
    }

    /**
     * Taps the row's chevron and lets the app settle, which opens the edit form for that request.
     */
    private static void openToEdit(Activity kiosk, String charity) {
        row(kiosk, charity).findViewById(R.id.chevronImageView).performClick();
        idle();
    }

    @Test
    public void donationListShowsMyDonations() {
        Activity kiosk = donations();
        View done = row(kiosk, "Children's Food Trust");
        assertEquals("$20.00", field(done, R.id.amountTextView));
        assertEquals("One off", field(done, R.id.frequencyTextView));
        assertEquals("Requested: " + PayJobsTest.DAY.format(LocalDate.now().minusDays(40)), field(done, R.id.dateTextView));
        // The one-off request from 40 days ago has its chevron gone, so it cannot be opened, while
        // the recurring one can.
        assertEquals(View.GONE, done.findViewById(R.id.chevronImageView).getVisibility());
        View open = row(kiosk, "Native Forest Society");
        assertEquals("$10.00", field(open, R.id.amountTextView));
        assertEquals("Recurring", field(open, R.id.frequencyTextView));
        assertEquals(View.VISIBLE, open.findViewById(R.id.chevronImageView).getVisibility());
        // City Night Shelter has no request yet, which the add test relies on.
        assertNull(findText(kiosk, "City Night Shelter"));
    }

    @Test
    public void makeADonationRequest() {
        Activity kiosk = donations();
        // The result of the lookup is unused; the call is made so the list is there before the add
        // menu is pressed.
        row(kiosk, "Native Forest Society");
        menu(kiosk, R.id.action_add);
        // The submit button is enabled only once the charities have loaded, so the picker is not
        // opened before that.
        waitUntil("the charities", () -> kiosk.findViewById(R.id.submitButton) != null && kiosk.findViewById(R.id.submitButton).isEnabled());
        tap(kiosk, R.id.charityListButton);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks position 2, the third charity, which the checks below expect to be City Night
        // Shelter with charityId 3.
        picker.getListView().performItemClick(null, 2, 2);
        idle();
        assertEquals("City Night Shelter", text(kiosk, R.id.charityListButton));
        type(kiosk, R.id.amountEditText, "25");
        tap(kiosk, R.id.recurring);
        tap(kiosk, R.id.submitButton);

        View made = row(kiosk, "City Night Shelter");
        assertEquals("$25.00", field(made, R.id.amountTextView));
        JsonArray all = stub().stored("donations");
        // The new request is the last element of the stored array.
        JsonObject saved = all.get(all.size() - 1).getAsJsonObject();
        assertEquals(3, saved.get("charityId").getAsInt());
        assertEquals(25.0, saved.get("amount").getAsDouble(), 0);
        assertEquals("Recurring", saved.get("donationFrequency").getAsString());
    }

    @Test
    public void editADonationRequest() {
        Activity kiosk = donations();
        openToEdit(kiosk, "Native Forest Society");
        assertEquals("Native Forest Society", text(kiosk, R.id.charityListButton));
        // The stored amount of 10 comes back into the field as the text 10.0.
        assertEquals("10.0", text(kiosk, R.id.amountEditText));
        type(kiosk, R.id.amountEditText, "15");
        tap(kiosk, R.id.submitButton);

        waitUntil("the new amount", () -> "$15.00".equals(field(row(kiosk, "Native Forest Society"), R.id.amountTextView)));
        assertEquals(15.0, stored(32).get("amount").getAsDouble(), 0);
        // Only the amount changed; the frequency stays as it was stored.
        assertEquals("Recurring", stored(32).get("donationFrequency").getAsString());
    }

    @Test
    public void amountOutsideOneToTenThousandIsRefused() {
        Activity kiosk = donations();
        openToEdit(kiosk, "Native Forest Society");
        // This is one cent over the upper bound of 10000, so the field shows its error and the
        // stored amount stays at 10.
        type(kiosk, R.id.amountEditText, "10000.01");
        tap(kiosk, R.id.submitButton);
        TextInputLayout amount = shown(kiosk, R.id.amountInputLayout);
        assertEquals(kiosk.getString(R.string.donation_amount_error), String.valueOf(amount.getError()));
        assertEquals(10.0, stored(32).get("amount").getAsDouble(), 0);
    }

    @Test
    public void cancelADonation() {
        Activity kiosk = donations();
        openToEdit(kiosk, "Native Forest Society");
        menu(kiosk, R.id.action_delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        shownText(kiosk, kiosk.getString(R.string.donation_delete_success));
        row(kiosk, "Children's Food Trust");
        assertNull(findText(kiosk, "Native Forest Society"));
        assertNull(stored(32));
    }

    @Test
    public void donationLoadFailureShowsAnError() {
        // This is set before the list opens, so its first load gets a 500.
        stub().failNext("GET", "/api/v1/kiosk/donations", 500);
        Activity kiosk = donations();
        shownText(kiosk, "Failed to load your donations");
        assertNull(findText(kiosk, "Native Forest Society"));
    }

    private static String field(View row, int id) {
        return String.valueOf(((android.widget.TextView) row.findViewById(id)).getText());
    }
}
