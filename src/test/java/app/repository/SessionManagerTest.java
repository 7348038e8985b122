/*
 * Checks that unlocking with the PIN after a restart sets the endpoint type from the stored
 * account before the unlock callback runs. A second graph over the same stored data stands for the
 * restarted process. The callback records what it sees at the moment it is called.
 */
package app.repository;

import static org.junit.Assert.assertEquals;

import app.di.NetworkGraph;
import app.secure.EndpointStore.EndpointType;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import nz.co.evvano.kiosk.KioskTestRunner;

@RunWith(KioskTestRunner.class)
public class SessionManagerTest {
    private final NetworkGraph graph = new NetworkGraph();

    @Test
    public void unlockAfterARestartPointsTheClientAtTheAccountsEndpointBeforeCallingBack() throws Exception {
        graph.signIn("jane@example.com", "demo");
        // A new graph with its own, still locked, PIN store, reading the files the first graph's
        // sign-in wrote.
        NetworkGraph restarted = new NetworkGraph();
        List<Object> seen = new ArrayList<>();
        restarted.session.verifyPin(NetworkGraph.PIN, unlocked -> {
            seen.add(unlocked);
            // Read inside the callback, so the assertion shows the endpoint was already switched
            // when it was called.
            seen.add(restarted.endpoints.getEndpointType());
            return Unit.INSTANCE;
        });
        // The "demo" endpoint given at sign-in is expected to read as EndpointType.DEMO.
        assertEquals(List.of(true, EndpointType.DEMO), seen);
    }
}
