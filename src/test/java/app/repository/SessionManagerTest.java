package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.di.NetworkGraph;
import app.di.NetworkGraph.Reply;
import app.secure.AccountStore;
import app.secure.EndpointStore.EndpointType;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import nz.co.evvano.kiosk.models.data.Account;
import nz.co.evvano.kiosk.models.data.KioskSettings;
import nz.co.evvano.kiosk.models.response.AuthResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import nz.co.evvano.kiosk.KioskTestRunner;

@RunWith(KioskTestRunner.class)
public class SessionManagerTest {
    private final NetworkGraph graph = new NetworkGraph();

    @Test
    public void linkedKioskAndApproverAccountsAndTheirTokensSurviveARestart() throws Exception {
        AuthResponse kiosk = graph.signIn("jane@example.com", "DEFAULT");
        Reply login = new Reply();
        graph.session.loginWithPassword("12345manager", "secret", login);
        AuthResponse approver = (AuthResponse) login.await().body;
        graph.session.saveSession(approver.getAccessToken(), approver.getRefreshToken(), "12345manager", null);

        AccountStore restarted = graph.freshAccountStore();
        assertTrue(restarted.hasAccount());
        assertEquals(new Account("jane@example.com", kiosk.getAccessToken(), kiosk.getRefreshToken(), "DEFAULT"),
                restarted.getCurrentAccount());
        assertEquals(new Account("12345manager", approver.getAccessToken(), approver.getRefreshToken(), "DEFAULT"),
                restarted.getOrgAccount());
    }

    @Test
    public void twoFactorCodeTurnsTheChallengeIntoAFullToken() throws Exception {
        Reply login = new Reply();
        graph.session.loginWithPassword("tom@example.com", "secret", login);
        AuthResponse challenge = (AuthResponse) login.await().body;
        assertEquals("2FA", challenge.getScope());

        graph.accounts.setCachedToken(challenge.getAccessToken());
        Reply verify = new Reply();
        graph.session.verifyTwoFactor(graph.stub.pendingTwoFactorCode("tom@example.com"), verify);
        AuthResponse full = (AuthResponse) verify.await().body;
        assertNull(verify.error);
        assertNotEquals("2FA", full.getScope());

        graph.session.signIn(full.getAccessToken(), NetworkGraph.PIN, full.getRefreshToken(), "tom@example.com", "DEFAULT");
        Reply settings = new Reply();
        graph.settings.refreshKioskSettings(settings);
        assertEquals("tom@example.com", ((KioskSettings) settings.await().body).getUsername());
    }

    @Test
    public void unlockAfterARestartPointsTheClientAtTheAccountsEndpointBeforeCallingBack() throws Exception {
        graph.signIn("jane@example.com", "demo");
        NetworkGraph restarted = new NetworkGraph();
        List<Object> seen = new ArrayList<>();
        restarted.session.verifyPin(NetworkGraph.PIN, unlocked -> {
            seen.add(unlocked);
            seen.add(restarted.endpoints.getEndpointType());
            return Unit.INSTANCE;
        });
        assertEquals(List.of(true, EndpointType.DEMO), seen);
    }
}
