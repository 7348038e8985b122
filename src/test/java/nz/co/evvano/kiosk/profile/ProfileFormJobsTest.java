/*
 * Exercises the profile edit form: editing a New Zealand address and phone, switching to the
 * Australian address layout with its state and postcode pickers, showing server validation errors,
 * and leaving the form when offline. form() links Jane, opens her profile, enters edit mode and
 * waits until both her phone number and the country list have loaded. Each test then types or
 * picks values and saves through the toolbar menu. It checks the result twice: on the profile
 * screen through ProfileJobsTest.value, and in the stored employee record through jane(). The
 * @Before and @After pair wraps every test in a system property that changes how pickers report
 * selections.
 */
package nz.co.evvano.kiosk.profile;

import static nz.co.evvano.kiosk.AppDriver.*;
import static nz.co.evvano.kiosk.profile.ProfileJobsTest.jane;
import static nz.co.evvano.kiosk.profile.ProfileJobsTest.profile;
import static nz.co.evvano.kiosk.profile.ProfileJobsTest.value;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import nz.co.evvano.kiosk.KioskTestRunner;
import nz.co.evvano.kiosk.R;

/** K29: editing the profile, New Zealand and Australian addresses, and the form's errors. */
@RunWith(KioskTestRunner.class)
public class ProfileFormJobsTest {

    /** Pickers report a choice once laid out, as on a device, not at once as Robolectric's stand-in does. */
    @Before
    public void realPickers() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void robolectricPickers() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Jane's profile form, linked as the username typed (with its environment word, if any), once it shows her details. */
    private static Activity form(String username) {
        Activity kiosk = linkAndSetPin(username);
        drawer(kiosk, R.id.profileFragment);
        shownText(kiosk, "My details");
        menu(kiosk, R.id.action_profile_edit);
        // Waiting for her stored phone number shows the fields were filled from the server and not
        // just inflated. Without this wait, text typed early could be replaced by the fill.
        waitUntil("the form filled", () -> "021 555 0101".equals(text(kiosk, R.id.phoneEditText)));
        // The country picker must have entries before a test reads its selection or calls choose
        // on it.
        waitUntil("the countries", () -> ((Spinner) kiosk.findViewById(R.id.countrySpinner)).getCount() > 0);
        return kiosk;
    }

    /** Chooses the entry from a picker, once it offers it. */
    private static void choose(Activity kiosk, int spinnerId, String entry) {
        Spinner spinner = shown(kiosk, spinnerId);
        // A one-element array is used because the lambda can only capture effectively final
        // locals. It stays -1 until the entry is found, so waitUntil keeps polling. If several
        // entries match, the loop keeps the last index; with the entry at position 2 of 5, at[0]
        // becomes 2.
        int[] at = {-1};
        waitUntil("\"" + entry + "\" offered", () -> {
            for (int i = 0; i < spinner.getCount(); i++) {
                if (entry.equals(spinner.getItemAtPosition(i))) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        // idle() after the selection lets the picker's follow-up work run, such as reloading the
        // dependent postcode list, before the caller continues.
        spinner.setSelection(at[0]);
        idle();
    }

    @Test
    public void editMyNewZealandAddressAndPhone() {
        Activity kiosk = form("jane@example.com");
        assertEquals("New Zealand", ((Spinner) kiosk.findViewById(R.id.countrySpinner)).getSelectedItem());
        // The state picker is hidden while New Zealand is selected.
        assertEquals(View.GONE, kiosk.findViewById(R.id.stateSpinner).getVisibility());
        type(kiosk, R.id.phoneEditText, "021 555 9999");
        type(kiosk, R.id.address1EditText, "7 Rimu Road");
        type(kiosk, R.id.address2EditText, "");
        type(kiosk, R.id.suburbEditText, "Riccarton");
        type(kiosk, R.id.cityEditText, "Christchurch");
        type(kiosk, R.id.postcodeNzEditText, "8011");
        menu(kiosk, R.id.action_save_profile);

        waitUntil("the profile again", () -> findText(kiosk, "My details") != null);
        assertEquals("021 555 9999", value(kiosk, "Phone"));
        assertEquals("7 Rimu Road", value(kiosk, "Address line 1"));
        assertEquals("Christchurch", value(kiosk, "City"));
        // jane() rereads the stored employee, so these asserts check what the save sent, not just
        // what the screen shows.
        JsonObject address = jane().getAsJsonObject("address");
        assertEquals("021 555 9999", jane().get("phone").getAsString());
        assertEquals("7 Rimu Road", address.get("addressLine1").getAsString());
        assertTrue(!address.has("addressLine2") || address.get("addressLine2").isJsonNull());
        assertEquals("Riccarton", address.get("suburb").getAsString());
        assertEquals("Christchurch", address.get("city").getAsString());
        assertEquals("8011", address.get("postCode").getAsString());
        assertEquals("New Zealand", address.get("country").getAsString());
    }

    @Test
    public void australianAddressUsesTheStateAndPostcodePickers() {
        Activity kiosk = form("jane@example.com au4");
        Spinner postcodes = kiosk.findViewById(R.id.postcodeSpinner);
        choose(kiosk, R.id.countrySpinner, "Australia");
        // each step reloads the postcodes for suburb and state; the next waits for that answer
        waitUntil("the first state's postcodes", () -> postcodes.getAdapter() != null);
        assertEquals(View.GONE, kiosk.findViewById(R.id.cityEditText).getVisibility());
        assertEquals(View.GONE, kiosk.findViewById(R.id.postcodeNzEditText).getVisibility());
        Object offered = postcodes.getAdapter();
        choose(kiosk, R.id.stateSpinner, "New South Wales");
        waitUntil("the state's postcodes", () -> postcodes.getAdapter() != offered);
        type(kiosk, R.id.suburbEditText, "Surry Hills");
        // The picker entry reads "2010 - SURRY HILLS", but only "2010" is stored and shown. The
        // state is shown in full and stored as "NSW".
        choose(kiosk, R.id.postcodeSpinner, "2010 - SURRY HILLS");
        menu(kiosk, R.id.action_save_profile);

        waitUntil("the profile again", () -> findText(kiosk, "My details") != null);
        assertEquals("New South Wales", value(kiosk, "State"));
        assertEquals("2010", value(kiosk, "Postcode"));
        // Australian addresses have no City row on the profile.
        assertNull(findText(kiosk, "City"));
        JsonObject address = jane().getAsJsonObject("address");
        assertEquals("Australia", address.get("country").getAsString());
        assertEquals("NSW", address.get("state").getAsString());
        assertEquals("Surry Hills", address.get("suburb").getAsString());
        assertEquals("2010", address.get("postCode").getAsString());
    }

    @Test
    public void serverValidationErrorsShowBesideTheirFields() {
        Activity kiosk = form("jane@example.com");
        type(kiosk, R.id.address1EditText, "");
        // A five-digit postcode fails the four-digit rule, and the empty first line fails its own
        // rule, so both errors show together.
        type(kiosk, R.id.postcodeNzEditText, "10110");
        menu(kiosk, R.id.action_save_profile);

        waitUntil("the errors", () -> kiosk.findViewById(R.id.address1ErrorTextView).isShown());
        assertEquals("Enter the first line of the address.", text(kiosk, R.id.address1ErrorTextView));
        assertEquals("Enter a 4-digit postcode.", text(kiosk, R.id.postcodeErrorTextView));
        // The rejected save left the stored address as it was.
        assertEquals("12 Kauri Street", jane().getAsJsonObject("address").get("addressLine1").getAsString());

        type(kiosk, R.id.address1EditText, "12 Kauri Street");
        // Typing into the field hides its error straight away, without saving again.
        assertEquals(View.GONE, kiosk.findViewById(R.id.address1ErrorTextView).getVisibility());
    }

    @Test
    public void offlineTheFormGoesStraightBackToTheProfile() {
        Activity kiosk = profile();
        shownText(kiosk, "My details");
        ConnectivityManager connectivity = (ConnectivityManager) kiosk.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        menu(kiosk, R.id.action_profile_edit);
        idle();
        assertNull(kiosk.findViewById(R.id.phoneEditText));
        shownText(kiosk, "My details");
    }
}
