package nz.co.evvano.kiosk.approver;

import static nz.co.evvano.kiosk.AppDriver.*;
import static nz.co.evvano.kiosk.approver.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.leave.ProfileContract;
import nz.co.evvano.kiosk.ApproverActivity;
import nz.co.evvano.kiosk.KioskActivity;
import nz.co.evvano.kiosk.KioskTestRunner;
import nz.co.evvano.kiosk.LoginActivity;
import nz.co.evvano.kiosk.R;

/** The manager's preferences: A12 e-mail switches, A13 the address, A14 unlink, A15 log out, A16 privacy policy. */
@RunWith(KioskTestRunner.class)
public class ApproverPreferencesTest {
    /** A12: the daily digest switch, off in the seed, turned on and stored; the other switches keep their values. */
    @Test
    public void emailSwitchIsStored() {
        ApproverActivity approver = preferences();
        CompoundButton digest = row(approver, "Daily digest of leave requests").findViewById(R.id.preferenceSwitch);
        assertFalse(digest.isChecked());
        digest.performClick();
        idle();
        waitUntil("the stored switch", () -> storedApprover().get("emailDigestLeaveRequests").getAsBoolean());
        assertTrue(storedApprover().get("emailForLeaveRequests").getAsBoolean());
        assertFalse(storedApprover().get("emailDigestTimelogs").getAsBoolean());
        assertTrue(((CompoundButton) row(approver, "Daily digest of leave requests").findViewById(R.id.preferenceSwitch)).isChecked());
    }

    /** A13: the edit action shows the address; a new one is saved and listed. */
    @Test
    public void notificationAddressEdited() {
        ApproverActivity approver = preferences();
        row(approver, "manager@example.com");
        menu(approver, R.id.action_preference_edit);
        waitUntil("the address", () -> "manager@example.com".equals(text(approver, R.id.emailEditText)));
        type(approver, R.id.emailEditText, "leave.approvals@example.com");
        menu(approver, R.id.action_save_preference);
        row(approver, "leave.approvals@example.com");
        assertEquals("leave.approvals@example.com", storedApprover().get("email").getAsString());
    }

    /** A14: the manager account switch off, confirmed: back to Jane's kiosk side, with no manager account linked. */
    @Test
    public void managerAccountUnlinked() {
        ApproverActivity approver = preferences();
        CompoundButton linked = row(approver, "Manager account").findViewById(R.id.preferenceSwitch);
        assertTrue(linked.isChecked());
        linked.performClick();
        idle();
        assertEquals("Unlink the manager account 12345manager?", dialogText(android.R.id.message));
        press(DialogInterface.BUTTON_POSITIVE);
        Activity kiosk = next(approver);
        assertTrue(kiosk instanceof KioskActivity);
        drawer(kiosk, R.id.profileFragment);
        assertFalse(((CompoundButton) row(kiosk, "Manager account").findViewById(R.id.preferenceSwitch)).isChecked());
    }

    /** A15: Log out, confirmed: the app is back at linking an account. */
    @Test
    public void logOut() {
        ApproverActivity approver = preferences();
        row(approver, "Log out").performClick();
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        Activity login = next(approver);
        assertTrue(login instanceof LoginActivity);
        shown(login, R.id.usernameEditText);
    }

    /** A16: the privacy policy row opens the policy's page. */
    @Test
    public void privacyPolicyOpens() {
        ApproverActivity approver = preferences();
        row(approver, "Privacy policy").performClick();
        idle();
        Intent page = shadowOf(approver).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(ProfileContract.Companion.getPrivacyUrl(), page.getDataString());
    }

    private static ApproverActivity preferences() {
        ApproverActivity approver = linkManager();
        drawer(approver, R.id.laPrefrencesFragment);
        return approver;
    }
}
