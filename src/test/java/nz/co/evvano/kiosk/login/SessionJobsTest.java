package nz.co.evvano.kiosk.login;

import static nz.co.evvano.kiosk.AppDriver.background;
import static nz.co.evvano.kiosk.AppDriver.callsAnswered;
import static nz.co.evvano.kiosk.AppDriver.drawer;
import static nz.co.evvano.kiosk.AppDriver.enterPin;
import static nz.co.evvano.kiosk.AppDriver.foreground;
import static nz.co.evvano.kiosk.AppDriver.launch;
import static nz.co.evvano.kiosk.AppDriver.linkAndSetPin;
import static nz.co.evvano.kiosk.AppDriver.linkManager;
import static nz.co.evvano.kiosk.AppDriver.next;
import static nz.co.evvano.kiosk.AppDriver.restart;
import static nz.co.evvano.kiosk.AppDriver.shown;
import static nz.co.evvano.kiosk.AppDriver.shownText;
import static nz.co.evvano.kiosk.AppDriver.stub;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import nz.co.evvano.kiosk.ApproverActivity;
import nz.co.evvano.kiosk.KioskActivity;
import nz.co.evvano.kiosk.KioskTestRunner;
import nz.co.evvano.kiosk.LoginActivity;
import nz.co.evvano.kiosk.R;

/**
 * The session jobs (L5 approver side, L8, L9): unlocking into the approver side, token refresh and
 * forced re-login, and locking, against the stand-in server.
 */
@RunWith(KioskTestRunner.class)
public class SessionJobsTest {
    private static final String JANE = "jane@example.com";

    /** L5, approver side */
    @Test
    public void unlockOpensTheApproverSideForTheOrgAccount() {
        linkManager();
        restart();
        Activity login = launch();
        enterPin(login, R.string.enter_pin_instructions);

        assertTrue(next(login) instanceof ApproverActivity);
    }

    /** L8, kiosk side */
    @Test
    public void expiredTokenIsRefreshedAndARefusedRefreshForcesRelinking() {
        linkAndSetPin(JANE);
        restart();
        stub().expireAccessTokens();
        Activity unlock = launch();
        enterPin(unlock, R.string.enter_pin_instructions);
        Activity kiosk = next(unlock);
        shownText(kiosk, "Welcome Janie");

        stub().revokeRefreshTokens();
        stub().expireAccessTokens();
        drawer(kiosk, R.id.profileFragment);
        Activity login = next(kiosk);

        assertTrue(login instanceof LoginActivity);
        shown(login, R.id.usernameEditText);
    }

    /** L8 at unlock: the settings call's refresh is refused, so the link screen says the session expired. */
    @Test
    public void refusedRefreshAtUnlockShowsTheSessionExpired() {
        linkAndSetPin(JANE);
        restart();
        stub().revokeRefreshTokens();
        stub().expireAccessTokens();
        Activity login = launch();
        enterPin(login, R.string.enter_pin_instructions);

        shown(login, R.id.usernameEditText);
        shownText(login, login.getString(R.string.token_expired_error));
    }

    /** L8, approver side */
    @Test
    public void refusedRefreshOnTheApproverSideGoesToLogin() {
        Activity approver = linkManager();
        // the dashboard's own calls answered first, so the refused call is the leave screen's
        callsAnswered();
        stub().revokeRefreshTokens("12345manager");
        // one call refused, so one refresh decides (the refreshes of calls refused together race)
        stub().failNext("GET", "/api/v1/kiosk/approver/leaves", 401);
        drawer(approver, R.id.leaveApproverFragment);
        Activity login = next(approver);

        assertTrue(login instanceof LoginActivity);
        shownText(login, login.getString(R.string.enter_pin_instructions));
    }

    /** L9, from the menu */
    @Test
    public void lockFromTheDrawerShowsThePinScreen() {
        Activity kiosk = linkAndSetPin(JANE);
        drawer(kiosk, R.id.nav_lock);
        Activity login = next(kiosk);

        enterPin(login, R.string.enter_pin_instructions);
        assertTrue(next(login) instanceof KioskActivity);
    }

    /** L9, after time in the background */
    @Test
    public void backgroundForFiveMinutesLocks() {
        Activity kiosk = linkAndSetPin(JANE);
        background();
        foreground(kiosk);
        assertNull("a short time in the background keeps the app open", shadowOf(kiosk).peekNextStartedActivity());

        background();
        // five minutes pass: the time the app stored on going to the background moves back by them
        SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("nz.co.evvano.kiosk.storage", 0);
        String since = "nz.co.evvano.kiosk.KEY_BACKGROUND_SINCE";
        stored.edit().putLong(since, stored.getLong(since, 0L) - 5 * 60 * 1000L).commit();
        foreground(kiosk);
        Activity login = next(kiosk);

        shownText(login, login.getString(R.string.enter_pin_instructions));
    }
}
