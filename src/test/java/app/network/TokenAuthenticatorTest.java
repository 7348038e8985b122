package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import app.di.NetworkGraph;
import app.di.NetworkGraph.Reply;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import nz.co.evvano.kiosk.models.data.Account;
import nz.co.evvano.kiosk.models.data.KioskSettings;
import nz.co.evvano.kiosk.models.event.GoToLoginEvent;
import nz.co.evvano.kiosk.models.response.AuthResponse;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import nz.co.evvano.kiosk.KioskTestRunner;

@RunWith(KioskTestRunner.class)
public class TokenAuthenticatorTest {
    private final NetworkGraph graph = new NetworkGraph();

    @Test
    public void expiredAccessTokenIsRefreshedStoredAndTheCallRetried() throws Exception {
        AuthResponse linked = graph.signIn("jane@example.com", "DEFAULT");
        graph.stub.expireAccessTokens();

        Reply settings = new Reply();
        graph.settings.refreshKioskSettings(settings);
        assertNull(settings.await().error);
        assertEquals("jane@example.com", ((KioskSettings) settings.body).getUsername());
        Account stored = graph.freshAccountStore().getCurrentAccount();
        assertNotEquals(linked.getAccessToken(), stored.getToken());
        assertNotEquals(linked.getRefreshToken(), stored.getRefreshToken());
        assertEquals(stored.getToken(), graph.accounts.getToken());
    }

    @Test
    public void refreshAnswered400EndsTheSessionAndSendsTheUserToLogin() throws Exception {
        graph.signIn("jane@example.com", "DEFAULT");
        graph.stub.expireAccessTokens();
        graph.stub.revokeRefreshTokens();
        LoginEvents events = new LoginEvents();
        EventBus.getDefault().register(events);
        Reply settings = new Reply();
        try {
            graph.settings.refreshKioskSettings(settings);
            settings.await();
        } finally {
            EventBus.getDefault().unregister(events);
        }

        assertEquals(401, ((CodedError) settings.error).getCode());
        assertEquals(List.of(GoToLoginEvent.EventSource.HTTP_CODE_401), events.sources);
        assertFalse(graph.accounts.hasAccount());
        assertNull(graph.freshAccountStore().getCurrentAccount());
    }

    public static final class LoginEvents {
        final List<GoToLoginEvent.EventSource> sources = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onGoToLogin(GoToLoginEvent event) {
            sources.add(event.getSource());
        }
    }
}
