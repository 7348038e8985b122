package nz.co.evvano.kiosk.profile;

import static nz.co.evvano.kiosk.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import nz.co.evvano.kiosk.ApproverActivity;
import nz.co.evvano.kiosk.KioskActivity;
import nz.co.evvano.kiosk.KioskTestRunner;
import nz.co.evvano.kiosk.LoginActivity;
import nz.co.evvano.kiosk.R;

/** K26–K28, K30–K33: the profile, its switches, change request, manager account, log out and privacy policy. */
@RunWith(KioskTestRunner.class)
public class ProfileJobsTest {

    /** Jane, unlocked, on her profile chosen from the drawer. */
    static Activity profile() {
        return janeOn(R.id.profileFragment);
    }

    static JsonObject jane() {
        JsonObject jane = stored("employees", "employeeId", "101");
        assertNotNull("no employee 101", jane);
        return jane;
    }

    /** The value shown under a profile row's label. */
    static String value(Activity kiosk, String label) {
        View row = row(kiosk, label);
        // The value is read from the row's themeTypeTextView child, not from the label itself.
        return String.valueOf(((android.widget.TextView) row.findViewById(R.id.themeTypeTextView)).getText());
    }

    static CompoundButton switchOf(Activity kiosk, String title) {
        // Finds the preferenceSwitch inside the row whose title matches. Both switch rows are
        // reached this way.
        return row(kiosk, title).findViewById(R.id.preferenceSwitch);
    }

    @Test
    public void profileShowsMyDetailsAndSettings() {
        Activity kiosk = profile();
        shownText(kiosk, "My details");
        assertEquals("Jane Smith", value(kiosk, "Name"));
        assertEquals("jane@example.com", value(kiosk, "Email"));
        assertEquals("021 555 0101", value(kiosk, "Phone"));
        assertEquals("12 Kauri Street", value(kiosk, "Address line 1"));
        assertEquals("Apartment 3", value(kiosk, "Address line 2"));
        assertEquals("Ponsonby", value(kiosk, "Suburb"));
        assertEquals("Auckland", value(kiosk, "City"));
        assertEquals("1011", value(kiosk, "Postcode"));
        assertEquals("New Zealand", value(kiosk, "Country"));
        assertFalse(switchOf(kiosk, "Manager account").isChecked());
        assertTrue(switchOf(kiosk, "Email me when I am paid").isChecked());
        row(kiosk, "Log out");
        row(kiosk, "Privacy policy");
    }

    @Test
    public void emailWhenPaidSwitchIsSaved() {
        Activity kiosk = profile();
        switchOf(kiosk, "Email me when I am paid").performClick();
        // The switch starts on, as profileShowsMyDetailsAndSettings checks, so the click turns it
        // off. The test waits until the stored flag turns false.
        waitUntil("the setting saved", () -> !jane().get("sendEmailWhenPaid").getAsBoolean());
        assertFalse(switchOf(kiosk, "Email me when I am paid").isChecked());
    }

    @Test
    public void emailWhenPaidFailurePutsTheSwitchBack() {
        Activity kiosk = profile();
        // Only the PUT for false fails. After the error message, the switch goes back to on and
        // the stored flag stays true.
        stub().failNext("PUT", "/api/v1/kiosk/employees/settings/emailWhenPaid/false", 500);
        switchOf(kiosk, "Email me when I am paid").performClick();
        shownText(kiosk, kiosk.getString(R.string.profile_error_set_preference));
        assertTrue(switchOf(kiosk, "Email me when I am paid").isChecked());
        assertTrue(jane().get("sendEmailWhenPaid").getAsBoolean());
    }

    @Test
    public void changeRequestIsSent() {
        Activity kiosk = profile();
        shownText(kiosk, "My details");
        menu(kiosk, R.id.action_change_request);
        // The change request dialog is the most recently shown AlertDialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("New bank account please");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Exactly one change request must be stored, holding the typed text.
        waitUntil("the change request stored", () -> stub().stored("changeRequests").size() == 1);
        assertEquals("New bank account please",
                stub().stored("changeRequests").get(0).getAsJsonObject().get("changeRequest").getAsString());
    }

    /** From Jane's profile, links the two-factor manager account; returns the approver side that opens. */
    static Activity linkManager(Activity kiosk) {
        // With no manager account linked, the switch opens a login form. idle() lets its fields
        // appear before typing.
        switchOf(kiosk, "Manager account").performClick();
        idle();
        type(kiosk, R.id.usernameInput, "54321director");
        type(kiosk, R.id.passwordInput, PASSWORD);
        tap(kiosk, R.id.loginButton);
        shown(kiosk, R.id.twoFAEditText);
        // The stub holds the pending second-factor code under the manager's username. The not-null
        // check confirms that a second factor was asked for.
        String code = stub().pendingTwoFactorCode("54321director");
        assertNotNull(code);
        type(kiosk, R.id.twoFAEditText, code);
        tap(kiosk, R.id.verifyButton);
        // next returns the activity started after verification, which callers expect to be the
        // approver side.
        return next(kiosk);
    }

    @Test
    public void linkAManagerAccountWithItsSecondFactor() {
        Activity kiosk = profile();
        Activity approver = linkManager(kiosk);
        assertTrue(approver instanceof ApproverActivity);
        shown(approver, R.id.kiosk_user);
    }

    @Test
    public void unlinkTheManagerAccount() {
        Activity approver = linkManager(profile());
        // kiosk_user switches from the approver side back to the kiosk, where the Manager account
        // switch now shows as on.
        tap(approver, R.id.kiosk_user);
        Activity kiosk = next(approver);
        assertTrue(kiosk instanceof KioskActivity);
        drawer(kiosk, R.id.profileFragment);
        assertTrue(switchOf(kiosk, "Manager account").isChecked());

        switchOf(kiosk, "Manager account").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation names the linked manager username through the string resource's format
        // argument.
        assertEquals(kiosk.getString(R.string.org_user_logout_question, "54321director"),
                String.valueOf(shadowOf(dialog).getMessage()));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(switchOf(kiosk, "Manager account").isChecked());

        // with no manager account left, the switch offers to link one again
        switchOf(kiosk, "Manager account").performClick();
        idle();
        shown(kiosk, R.id.usernameInput);
    }

    @Test
    public void logOutReturnsToLogin() {
        Activity kiosk = profile();
        tapRow(kiosk, "Log out");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog starts the login screen and finishes the kiosk activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity login = next(kiosk);
        assertTrue(login instanceof LoginActivity);
        assertTrue(kiosk.isFinishing());
    }

    @Test
    public void privacyPolicyOpensInACustomTab() {
        Activity kiosk = profile();
        tapRow(kiosk, "Privacy policy");
        // getNextStartedActivity takes the intent the tap started. The session extra is the one
        // the Custom Tabs library puts on its launch intent, so it separates a custom tab from a
        // plain view intent.
        Intent tab = shadowOf(kiosk).getNextStartedActivity();
        assertNotNull(tab);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://www.vendor-nz.example/privacy/", String.valueOf(tab.getData()));
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }
}
