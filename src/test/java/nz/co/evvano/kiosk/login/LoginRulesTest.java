/*
 * Checks the failure branches of linking, second-factor entry and PIN setup. Each test starts from
 * launch() and asserts the message shown, and sets up the stub server first where it needs a
 * server state such as offline or a disabled organisation. The refused helper reuses one open
 * screen for a series of usernames.
 */
package nz.co.evvano.kiosk.login;

import static nz.co.evvano.kiosk.AppDriver.PASSWORD;
import static nz.co.evvano.kiosk.AppDriver.enterPin;
import static nz.co.evvano.kiosk.AppDriver.launch;
import static nz.co.evvano.kiosk.AppDriver.shown;
import static nz.co.evvano.kiosk.AppDriver.shownText;
import static nz.co.evvano.kiosk.AppDriver.signIn;
import static nz.co.evvano.kiosk.AppDriver.stub;
import static nz.co.evvano.kiosk.AppDriver.tap;
import static nz.co.evvano.kiosk.AppDriver.type;
import static nz.co.evvano.kiosk.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import nz.co.evvano.kiosk.KioskTestRunner;
import nz.co.evvano.kiosk.R;

/**
 * The rules and error paths the login jobs rest on: the link form's checks, the server's login
 * errors, the second factor's errors, the PIN's form, and an organisation that removed access.
 */
@RunWith(KioskTestRunner.class)
public class LoginRulesTest {

    @Test
    public void linkFormChecksItsFieldsAndAWrongPasswordIsRefused() {
        Activity login = launch();
        // Tapping login on an empty form shows both field errors at once.
        tap(login, R.id.loginButton);
        shownText(login, login.getString(R.string.usernameEmptyError));
        shownText(login, login.getString(R.string.password_error));

        // A username that is not an email address gets the email error.
        signIn(login, "jane");
        shownText(login, login.getString(R.string.email_error));

        type(login, R.id.usernameEditText, "jane@example.com");
        type(login, R.id.passwordEditText, "wrong");
        tap(login, R.id.loginButton);
        shownText(login, login.getString(R.string.error_authentication));
    }

    /** The token endpoint's refusals of a locked, disabled or expired account, and no connection. */
    @Test
    public void serverLoginErrorsShowTheirMessages() {
        Activity login = launch();
        // The password is typed once and stays in its field for every refused call below; each
        // call changes only the username.
        type(login, R.id.passwordEditText, PASSWORD);
        refused(login, "lee@example.com", R.string.login_error_account_is_locked);
        refused(login, "max@example.com", R.string.login_error_user_is_disabled);
        refused(login, "sam@example.com", R.string.login_error_password_expired);

        // Offline is set last, so the three server refusals above still get their answers.
        stub().setOffline(true);
        refused(login, "jane@example.com", R.string.error_internet_connection);
    }

    private static void refused(Activity login, String username, int message) {
        type(login, R.id.usernameEditText, username);
        tap(login, R.id.loginButton);
        shownText(login, login.getString(message));
    }

    @Test
    public void twoFactorCodeIsRequiredAndAWrongOneIsRefused() {
        Activity login = launch();
        signIn(login, "tom@example.com");
        // Verifying with no code typed gives the required-code error.
        tap(login, R.id.verifyButton);
        shownText(login, login.getString(R.string.two_fa_error));

        String code = stub().pendingTwoFactorCode("tom@example.com");
        // Whatever code the stub expects, the typed one differs from it, so the server refuses it.
        type(login, R.id.twoFAEntryEditText, code.equals("000000") ? "111111" : "000000");
        tap(login, R.id.verifyButton);
        shownText(login, login.getString(R.string.login_error_2fa));

        // The login link leaves the 2FA form and returns to the link form.
        tap(login, R.id.loginTextView);
        shown(login, R.id.usernameEditText);
    }

    @Test
    public void pinMustBeFourDigits() {
        Activity login = launch();
        signIn(login, "jane@example.com");
        shownText(login, login.getString(R.string.set_pin_instructions));
        // A single letter among the four characters is enough to refuse the PIN, and the screen
        // stays on the set step.
        type(login, R.id.pinEntryEditText, "12a4");

        shownText(login, login.getString(R.string.invalid_pin_error));
        shownText(login, login.getString(R.string.set_pin_instructions));
    }

    @Test
    public void organisationThatRemovedAccessShowsItsDialogAndLogsOut() {
        // This is set before launch, so the organisation reads as disabled once PIN setup
        // finishes. The dialog names the organisation, and its positive button logs out to the
        // link form.
        stub().setFlag("enabled", false);
        Activity login = launch();
        signIn(login, "jane@example.com");
        enterPin(login, R.string.set_pin_instructions);
        enterPin(login, R.string.confirm_pin_instructions);

        waitUntil("the access-removed dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(login.getString(R.string.account_access_removed, "Example Manufacturing Ltd"),
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shown(login, R.id.usernameEditText);
    }
}
