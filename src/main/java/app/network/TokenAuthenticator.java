package app.network;

import org.greenrobot.eventbus.EventBus;
import okhttp3.Route;
import okhttp3.ResponseBody;
import okhttp3.Response;
import okhttp3.Authenticator;
import app.repository.AccountRepository;

import app.secure.EndpointStore;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import nz.co.evvano.kiosk.models.event.GoToLoginEvent;

import org.json.JSONObject;

/**
 * Responsible for authenticating requests with a new token when the current token expires.
 */
public final class TokenAuthenticator implements Authenticator {

    private final AccountRepository accountRepository;
    private final EndpointStore endpointProvider;
    // Bearer header that was last refreshed, and the header that replaced it (null if the refresh failed).
    private String refreshedFrom;
    private String refreshedAuth;

    public TokenAuthenticator(AccountRepository accountRepository, EndpointStore endpointProvider) {
        this.accountRepository = accountRepository;
        this.endpointProvider = endpointProvider;
    }

    /**
     * Returns the failed request with a new bearer token to retry it, or null to give up.
     */
    @Override
    public synchronized okhttp3.Request authenticate(Route route, Response response) {
        try {
            // A request sent without an Authorization header is never retried.
            String oldAuthToken = response.request().header("Authorization");
            if (oldAuthToken != null) {
                // A token that another request has already refreshed reuses that outcome.
                if (oldAuthToken.equals(refreshedFrom)) {
                    return refreshedAuth == null ? null : response.request().newBuilder().header("Authorization", refreshedAuth).build();
                }
                String refToken = accountRepository.getRefreshToken();

                okhttp3.FormBody.Builder formBuilder = new okhttp3.FormBody.Builder();
                formBuilder.add("grant_type", "refresh_token");
                formBuilder.add("refresh_token", refToken);
                formBuilder.add("client_id", "YOUR_CLIENT_ID");
                okhttp3.FormBody requestBody = formBuilder.build();

                okhttp3.Request refreshRequest = new okhttp3.Request.Builder()
                    .post(requestBody)
                    .url(endpointProvider.getBaseUrl() + "/oauth/token")
                    .build();

                //Make synchronous call to refresh the auth token
                Response refreshResponse = FirebasePerfOkHttpClient.execute(new okhttp3.OkHttpClient.Builder().build().newCall(refreshRequest));

                ResponseBody responseBody = refreshResponse.body();
                if (refreshResponse.code() == 200 || refreshResponse.code() == 400) {
                    refreshedFrom = oldAuthToken;
                    refreshedAuth = null;
                }
                if (refreshResponse.code() != 200) {
                    refreshResponse.close();
                }


                // On a 400, branch order matters: with an org username, that account is removed and
                // the kiosk account selected, but only org users go to login. An org user without one
                // matches none and gets null below.
                if (refreshResponse.code() == 400 && accountRepository.isOrgUser() && accountRepository.getOrgUsername() != null) {
                    accountRepository.removeAccount(accountRepository.getOrgUsername());
                    accountRepository.selectKioskAccount();
                    EventBus.getDefault().post(new GoToLoginEvent(GoToLoginEvent.EventSource.HTTP_CODE_401));
                    return null;
                } else if (refreshResponse.code() == 400 && !accountRepository.isOrgUser() && accountRepository.getOrgUsername() != null) {
                    accountRepository.removeAccount(accountRepository.getOrgUsername());
                    accountRepository.selectKioskAccount();
                    return null;
                } else if (refreshResponse.code() == 400 && !accountRepository.isOrgUser()) {
                    accountRepository.clearAccount();
                    EventBus.getDefault().post(new GoToLoginEvent(GoToLoginEvent.EventSource.HTTP_CODE_401));
                    return null;
                }

                // Any other status, or a missing body, gives up with null.
                if (refreshResponse.code() == 200 && responseBody != null) {
                    JSONObject jsonResponse = new JSONObject(responseBody.string());

                    //Verify the scope
                    if (jsonResponse.getString("scope").equals("2FA")) {
                        //A 2FA scoped token is cleared and the user is sent back to login
                        accountRepository.clearCachedToken();
                        EventBus.getDefault().post(new GoToLoginEvent(GoToLoginEvent.EventSource.HTTP_CODE_401));
                        return null;
                    }
                    //Add the new token
                    accountRepository.updateToken(jsonResponse.getString("access_token"), jsonResponse.getString("refresh_token"));

                    String newToken = jsonResponse.getString("access_token");
                    String newAuth = "Bearer " + newToken;
                    refreshedAuth = newAuth;
                    // The retried request is built from the failed one with only the bearer token
                    // changed.
                    okhttp3.Request newRequest = response.request().newBuilder().header("Authorization", newAuth).build();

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
