/*
 * Checks token handling on real client requests against the test server. In the first test the
 * server stops accepting the current access token, and a settings request must still succeed
 * because the token is refreshed, stored and the request retried. The second test confirms that
 * the token interceptor alone sends an access token the server accepts.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import app.di.NetworkGraph;
import app.di.NetworkModule;
import app.di.NetworkGraph.Reply;
import nz.co.evvano.kiosk.models.data.Account;
import nz.co.evvano.kiosk.models.data.KioskSettings;
import nz.co.evvano.kiosk.models.response.AuthResponse;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import nz.co.evvano.kiosk.KioskTestRunner;

@RunWith(KioskTestRunner.class)
public class TokenAuthenticatorTest {
    /**
     * A new graph per test instance, wired from the same factories as the app.
     */
    private final NetworkGraph graph = new NetworkGraph();

    @Test
    public void expiredAccessTokenIsRefreshedStoredAndTheCallRetried() throws Exception {
        AuthResponse linked = graph.signIn("jane@example.com", "DEFAULT");
        // From here on the server rejects the access token that was just issued.
        graph.stub.expireAccessTokens();

        Reply settings = new Reply();
        // The first request after the expiry, so it can succeed only if the authenticator
        // refreshes and retries.
        graph.settings.refreshKioskSettings(settings);
        assertNull(settings.await().error);
        assertEquals("jane@example.com", ((KioskSettings) settings.body).getUsername());
        // Read through a newly unlocked store, which shows the new tokens were persisted, not only
        // kept in memory.
        Account stored = graph.freshAccountStore().getCurrentAccount();
        assertNotEquals(linked.getAccessToken(), stored.getToken());
        assertNotEquals(linked.getRefreshToken(), stored.getRefreshToken());
        // The in-memory repository holds the same refreshed token as storage.
        assertEquals(stored.getToken(), graph.accounts.getToken());
    }

    /** The client's interceptor set has no fixed order, so the token interceptor may set the header last. */
    @Test
    public void tokenInterceptorSendsTheAccessToken() throws Exception {
        graph.signIn("jane@example.com", "DEFAULT");
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new NetworkModule().provideTokenInterceptor(graph.accounts)).build();
        Request request = new Request.Builder().url(graph.endpoints.getBaseUrl() + "/api/v1/kiosk").build();
        try (Response response = client.newCall(request).execute()) {
            // A 200 means the server accepted the token this interceptor attached.
            assertEquals(200, response.code());
        }
    }
}
