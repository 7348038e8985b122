package app.network;

import app.repository.AccountRepository;

import app.secure.EndpointStore;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import nz.co.evvano.kiosk.models.event.GoToLoginEvent;

import org.json.JSONObject;

/**
 * Responsible for authenticating requests with a new token when the current token expires.
 */
public final class TokenAuthenticator implements p7.b_2 {

    private final AccountRepository accountRepository;
    private final EndpointStore endpointProvider;

    public TokenAuthenticator(AccountRepository accountRepository, EndpointStore endpointProvider) {
        this.accountRepository = accountRepository;
        this.endpointProvider = endpointProvider;
    }

    /**
     * Returns the failed request with a new bearer token to retry it, or null to give up.
     */
    @Override
    public p7.c0_2 a(p7.g0_2 route, p7.e0_2 response) {
        try {
            // A request sent without an Authorization header is never retried.
            String oldAuthToken = response.f0().d("Authorization");
            if (oldAuthToken != null) {
                String refToken = accountRepository.getRefreshToken();

                p7.t_2.a_2 formBuilder = new p7.t_2.a_2(null, 1, null);
                formBuilder.a("grant_type", "refresh_token");
                formBuilder.a("refresh_token", refToken);
                formBuilder.a("client_id", "YOUR_CLIENT_ID");
                p7.t_2 requestBody = formBuilder.c();

                p7.c0_2 refreshRequest = new p7.c0_2.a_2()
                    .g(requestBody)
                    .o(endpointProvider.getBaseUrl() + "/oauth/token")
                    .a();

                //Make synchronous call to refresh the auth token
                p7.e0_2 refreshResponse = FirebasePerfOkHttpClient.execute(new p7.a0_2.a_2().c().a(refreshRequest));

                p7.f0_2 responseBody = refreshResponse.a();


                // On a 400, branch order matters: with an account key, the username is set from it
                // and the account reset, but only org users go to login. An org user without a key
                // matches none and gets null below.
                if (refreshResponse.m() == 400 && accountRepository.isOrgUser() && accountRepository.getAccountKey() != null) {
                    accountRepository.setUsername(accountRepository.getAccountKey());
                    accountRepository.resetAccount();
                    f8.c_2.c().k(new GoToLoginEvent(GoToLoginEvent.EventSource.HTTP_CODE_401));
                    return null;
                } else if (refreshResponse.m() == 400 && !accountRepository.isOrgUser() && accountRepository.getAccountKey() != null) {
                    accountRepository.setUsername(accountRepository.getAccountKey());
                    accountRepository.resetAccount();
                    return null;
                } else if (refreshResponse.m() == 400 && !accountRepository.isOrgUser()) {
                    accountRepository.clearAccount();
                    f8.c_2.c().k(new GoToLoginEvent(GoToLoginEvent.EventSource.HTTP_CODE_401));
                    return null;
                }

                // Any other status, or a missing body, gives up with null.
                if (refreshResponse.m() == 200 && responseBody != null) {
                    JSONObject jsonResponse = new JSONObject(responseBody.q());

                    //Verify the scope
                    if (jsonResponse.getString("scope").equals("2FA")) {
                        //A 2FA scoped token is cleared and the user is sent back to login
                        accountRepository.clearCachedToken();
                        f8.c_2.c().k(new GoToLoginEvent(GoToLoginEvent.EventSource.HTTP_CODE_401));
                        return null;
                    }
                    //Add the new token
                    accountRepository.updateToken(jsonResponse.getString("access_token"), jsonResponse.getString("refresh_token"));

                    String newToken = jsonResponse.getString("access_token");
                    String newAuth = "Bearer " + newToken;
                    // The retried request is built from the failed one with only the bearer token
                    // changed.
                    p7.c0_2 newRequest = response.f0().i().d("Authorization", newAuth).a();

                    // retry the request with the new token
                    return newRequest;
                }
            }

            return null;
        } catch (Throwable thrown) {
            // Rethrows unchanged instead of wrapping.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so a checked exception escapes without being declared.
        throw (T) thrown;
    }

}
