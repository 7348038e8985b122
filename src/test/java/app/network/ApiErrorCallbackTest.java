package app.network;

import static org.junit.Assert.assertEquals;

import app.di.NetworkGraph;
import app.di.NetworkGraph.Reply;
import app.repository.DonationRepository;
import java.util.List;
import java.util.Set;
import nz.co.evvano.kiosk.models.request.DonationRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import nz.co.evvano.kiosk.KioskTestRunner;

@RunWith(KioskTestRunner.class)
public class ApiErrorCallbackTest {
    private final NetworkGraph graph = new NetworkGraph();

    @Test
    public void eachErrorBodyOfTheServerBecomesItsOwnErrorType() throws Exception {
        Reply badLogin = new Reply();
        graph.session.loginWithPassword("jane@example.com", "wrong", badLogin);
        CodedError coded = (CodedError) badLogin.await().error;
        assertEquals(400, coded.getCode());
        assertEquals("Bad credentials", coded.getMessage());

        graph.signIn("jane@example.com", "DEFAULT");
        DonationRepository donations = new DonationRepository(graph.api);
        Reply invalid = new Reply();
        donations.createDonation(new DonationRequest("One off", 0.0, false, -1), invalid);
        ValidationError validation = (ValidationError) invalid.await().error;
        assertEquals(400, validation.getCode());
        assertEquals(Set.of("amount", "charityId"), validation.getValidationMessages().keySet());

        Reply missing = new Reply();
        donations.getDonation("999999", missing); // DELETE /donations/{id}
        ApiError notFound = (ApiError) missing.await().error;
        assertEquals(ApiError.class, notFound.getClass());
        assertEquals(404, notFound.getCode());
        assertEquals(List.of("Donation 999999 was not found."), notFound.getMessages());
    }
}
