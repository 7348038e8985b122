/*
 * Drives the app's start and login screens end to end under Robolectric through the AppDriver
 * helpers, against the server set up through stub(). Each test calls launch(), acts on the
 * returned activity by view and string-resource ids, and asserts either what is shown or which
 * activity next() starts. restart() separates linking from a later launch, so a test sees what a
 * fresh start of the app keeps. When a test needs a particular server state, such as a minimum app
 * version, it sets it on the stub before launching. nextUrl reads the browser intents that the
 * login and update screens fire.
 */
package nz.co.evvano.kiosk.login;

import static nz.co.evvano.kiosk.AppDriver.PASSWORD;
import static nz.co.evvano.kiosk.AppDriver.background;
import static nz.co.evvano.kiosk.AppDriver.callsAnswered;
import static nz.co.evvano.kiosk.AppDriver.enterPin;
import static nz.co.evvano.kiosk.AppDriver.foreground;
import static nz.co.evvano.kiosk.AppDriver.idle;
import static nz.co.evvano.kiosk.AppDriver.launch;
import static nz.co.evvano.kiosk.AppDriver.linkAndSetPin;
import static nz.co.evvano.kiosk.AppDriver.next;
import static nz.co.evvano.kiosk.AppDriver.restart;
import static nz.co.evvano.kiosk.AppDriver.shown;
import static nz.co.evvano.kiosk.AppDriver.shownText;
import static nz.co.evvano.kiosk.AppDriver.signIn;
import static nz.co.evvano.kiosk.AppDriver.stub;
import static nz.co.evvano.kiosk.AppDriver.tap;
import static nz.co.evvano.kiosk.AppDriver.type;
import static nz.co.evvano.kiosk.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import nz.co.evvano.kiosk.KioskActivity;
import nz.co.evvano.kiosk.KioskTestRunner;
import nz.co.evvano.kiosk.R;
import nz.co.evvano.kiosk.VersionActivity;

/**
 * The start and login jobs (L1-L7, L10), from the launcher against the stand-in server.
 */
@RunWith(KioskTestRunner.class)
public class LoginJobsTest {
    private static final String JANE = "jane@example.com";

    /** L1 */
    @Test
    public void firstScreenIsLinkAccountThenPinEntryAfterARestart() {
        shown(launch(), R.id.usernameEditText);

        linkAndSetPin(JANE);
        // The restart between linking and launching makes the second launch start from what the
        // app kept, so the PIN screen and relink button show instead of the link form.
        restart();
        Activity login = launch();

        shownText(login, login.getString(R.string.enter_pin_instructions));
        shown(login, R.id.relinkAccountButton);
    }

    /** L2 */
    @Test
    public void linkWithEnvironmentWordAndUnknownWordShowsItsError() {
        Activity login = launch();
        // An unknown environment word after the email is refused with the incorrect-environment
        // message, before any PIN step.
        signIn(login, JANE + " mars");
        shownText(login, login.getString(R.string.incorrect_environment));

        // Only the username is retyped before tapping login; the rest of the form stays as signIn
        // left it.
        type(login, R.id.usernameEditText, JANE + " demo");
        tap(login, R.id.loginButton);
        enterPin(login, R.string.set_pin_instructions);
        enterPin(login, R.string.confirm_pin_instructions);
        next(login);
        restart();

        Activity again = launch();
        shownText(again, "LINKED TO THE DEMO ENVIRONMENT");
    }

    /** L3 */
    @Test
    public void twoFactorCodeWhenTheServerAsksForIt() {
        Activity login = launch();
        signIn(login, "tom@example.com");

        shownText(login, login.getString(R.string.two_fa_label));
        // The code typed is the one the stub currently expects for this account, so it is read
        // from stub() rather than fixed.
        type(login, R.id.twoFAEntryEditText, stub().pendingTwoFactorCode("tom@example.com"));
        tap(login, R.id.verifyButton);
        enterPin(login, R.string.set_pin_instructions);
        enterPin(login, R.string.confirm_pin_instructions);

        assertTrue(next(login) instanceof KioskActivity);
    }

    /** L3: the server's ask for the code comes while the user has left the app; the form shows on coming back. */
    @Test
    public void twoFactorAskedWhileInTheBackground() {
        Activity login = launch();
        type(login, R.id.usernameEditText, "tom@example.com");
        type(login, R.id.passwordEditText, PASSWORD);
        // The click is made directly, and the app goes to the background before callsAnswered, so
        // the server's reply asking for the code arrives while the app is away. The form must then
        // show once the app comes back.
        login.findViewById(R.id.loginButton).performClick();
        background();
        callsAnswered();

        foreground(login);
        shownText(login, login.getString(R.string.two_fa_label));
    }

    /** L4 */
    @Test
    public void setAndConfirmPinOpensTheKioskAndAMismatchShowsItsError() {
        Activity login = launch();
        signIn(login, JANE);
        enterPin(login, R.string.set_pin_instructions);
        shownText(login, login.getString(R.string.confirm_pin_instructions));
        // 1357 is typed as a confirm PIN that should differ from the one just set, so the mismatch
        // error shows and the flow returns to the set step, where the next enterPin starts over.
        type(login, R.id.pinEntryEditText, "1357");
        shownText(login, login.getString(R.string.pin_match_error));

        enterPin(login, R.string.set_pin_instructions);
        enterPin(login, R.string.confirm_pin_instructions);

        assertTrue(next(login) instanceof KioskActivity);
    }

    /** L5, kiosk side */
    @Test
    public void unlockWithThePinAndAWrongPinIsRefused() {
        linkAndSetPin(JANE);
        restart();
        Activity login = launch();
        shownText(login, login.getString(R.string.enter_pin_instructions));
        // 1111 is expected to be wrong; the error shows and the screen stays on PIN entry, so the
        // correct PIN can follow.
        type(login, R.id.pinEntryEditText, "1111");
        shownText(login, login.getString(R.string.error_incorrect_pin));

        enterPin(login, R.string.enter_pin_instructions);

        assertTrue(next(login) instanceof KioskActivity);
    }

    /** L6 */
    @Test
    public void forgotPinRelinksAndTheAccountIsGone() {
        linkAndSetPin(JANE);
        restart();
        Activity login = launch();
        tap(login, R.id.relinkAccountButton);
        shown(login, R.id.usernameEditText);

        // A second restart shows that the link itself was dropped, not just hidden: launch still
        // opens the link form.
        restart();
        shown(launch(), R.id.usernameEditText);
    }

    /** L7 */
    @Test
    public void forgotPasswordAndActivateOpenTheirPages() {
        Activity login = launch();
        tap(login, R.id.resetTextView);
        assertEquals("https://secure2.vendor.example/account/forgot-password", nextUrl(login));

        signIn(login, "pat@example.com");
        // The dialog appears only after the server answers, hence the wait instead of reading it
        // at once.
        waitUntil("the activate dialog", () -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle lets the button's click be handled before nextUrl reads the started intent.
        idle();
        assertEquals("https://secure2.vendor.example/account/activate", nextUrl(login));
    }

    /** L10: at the start, a server that needs a newer app than this one opens the update screen. */
    @Test
    public void serverThatNeedsANewerAppShowsTheUpdateScreen() {
        // This is set before launch, so the start-up check sees a minimum version above this app's
        // and moves on to VersionActivity.
        stub().setAppVersion("minVersion", "2.5.0");
        Activity version = next(launch());

        assertTrue(version instanceof VersionActivity);
        shownText(version, version.getString(R.string.update_required_title));
        tap(version, R.id.updateButton);
        assertTrue(nextUrl(version).endsWith("details?id=nz.co.evvano.kiosk"));
    }

    /**
     * Pops the next started intent, asserts it is a VIEW intent and returns its data URI as a
     * string. Each call consumes one intent, so two calls read two launches in order.
     */
    private static String nextUrl(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }
}
