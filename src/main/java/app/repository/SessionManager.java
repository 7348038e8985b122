/*
 * Coordinates sign-in state across the account repository, the PIN lock, the endpoint store and
 * kiosk settings. Password and two-factor logins only enqueue the API call and report through the
 * callback; storing the session is a separate step via saveSession or signIn. lock and logout both
 * lock the PIN store and post a GoToLoginEvent on the default EventBus. logout additionally fires
 * a logout request, drops the account, resets the endpoint and clears kiosk settings.
 */
package app.repository;

import app.network.ApiErrorCallback;
import app.network.KioskApi;
import app.secure.EndpointStore;
import app.secure.KioskSettingsStore;
import app.secure.PinStore;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import nz.co.evvano.kiosk.models.event.GoToLoginEvent;
import org.greenrobot.eventbus.EventBus;

public final class SessionManager {
    private final AccountRepository accountRepository;
    private final KioskApi apiService;
    private final EndpointStore endpointProvider;
    private final KioskSettingsStore kioskSettingsProvider;
    private final PinStore securityProvider;

    public SessionManager(KioskApi kioskApi, PinStore pinStore, AccountRepository accountRepository, KioskSettingsStore kioskSettingsStore, EndpointStore endpointStore) {
        Intrinsics.checkNotNullParameter(kioskApi, "apiService");
        Intrinsics.checkNotNullParameter(pinStore, "securityProvider");
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        Intrinsics.checkNotNullParameter(kioskSettingsStore, "kioskSettingsProvider");
        Intrinsics.checkNotNullParameter(endpointStore, "endpointProvider");
        apiService = kioskApi;
        securityProvider = pinStore;
        this.accountRepository = accountRepository;
        kioskSettingsProvider = kioskSettingsStore;
        endpointProvider = endpointStore;
    }

    private final void requestLogout(Function2 callback) {
        apiService.logout().enqueue(new ApiErrorCallback(callback));
    }

    public final void saveSession(String token, String refreshToken, String username, String endpoint) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        Intrinsics.checkNotNullParameter(username, "username");
        String resolvedEndpoint;
        // A null endpoint is stored as "DEFAULT", the same fallback AccountRepository.getEndpoint
        // returns, so both paths agree.
        if (endpoint == null) {
            resolvedEndpoint = "DEFAULT";
        } else {
            resolvedEndpoint = endpoint;
        }
        accountRepository.saveAccount(token, refreshToken, username, resolvedEndpoint);
    }

    public final boolean isLoggedIn() {
        return accountRepository.hasAccount();
    }

    public final boolean hasStoredToken() {
        // getToken yields "" when no token exists, so this is false for no account, an empty token
        // or a token of only whitespace.
        return !StringsKt.isBlank(accountRepository.getToken());
    }

    public final void lock(GoToLoginEvent.EventSource eventSource) {
        Intrinsics.checkNotNullParameter(eventSource, "eventSource");
        // The store is locked before the event is posted, so handlers of the event already see it
        // locked.
        securityProvider.lock();
        EventBus.getDefault().post(new GoToLoginEvent(eventSource));
    }

    public final void loginWithPassword(String username, String password, Function2 callback) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The literal "password" is the last argument; verifyTwoFactor passes "password_2fa" in
        // that position.
        apiService.login(username, password, "YOUR_CLIENT_ID", "password").enqueue(new ApiErrorCallback(callback));
    }

    public final void verifyPin(String pin, Function1 onComplete) {
        Intrinsics.checkNotNullParameter(pin, "pin");
        Intrinsics.checkNotNullParameter(onComplete, "callback");
        // The endpoint step below runs even when unlock fails; only this boolean tells the
        // callback whether unlock succeeded.
        boolean unlocked = securityProvider.unlock(pin);
        // The endpoint reads as "DEFAULT" when missing, so this is skipped only if the stored
        // endpoint is itself empty. It is set before the callback, whose requests go to it.
        if (accountRepository.getEndpoint().length() > 0) {
            endpointProvider.setEndpointTypeName(accountRepository.getEndpoint());
        }
        onComplete.invoke(unlocked);
    }

    public final void logout() {
        // The request is only enqueued and its result discarded, so the local steps below run at
        // once and tear down the session even if the server call fails.
        requestLogout(LogoutCallback.INSTANCE);
        accountRepository.clearAccount();
        endpointProvider.useDefaultEndpoint();
        kioskSettingsProvider.clear();
        // Locking and the LOGGED_OUT event come last, after the account, endpoint and settings are
        // cleared, so handlers see the cleared state.
        securityProvider.lock();
        EventBus.getDefault().post(new GoToLoginEvent(GoToLoginEvent.EventSource.LOGGED_OUT));
    }

    public final void removeAccount(String username) {
        Intrinsics.checkNotNullParameter(username, "username");
        // Passes straight to the repository, which removes the account from the store but keeps
        // any in-memory cached token.
        accountRepository.removeAccount(username);
    }

    public final void signIn(String token, String pin, String refreshToken, String username, String endpoint) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(pin, "pin");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        // Unlike in verifyPin, the unlock result is ignored here. The account is then replaced and
        // made current, which also clears the cached token.
        securityProvider.unlock(pin);
        accountRepository.replaceAccount(token, refreshToken, username, endpoint);
    }

    public final void verifyTwoFactor(String twoFACode, Function2 callback) {
        Intrinsics.checkNotNullParameter(twoFACode, "twoFACode");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Uses getCachedToken, which is "" unless setCachedToken was called earlier, rather than
        // the stored account's token.
        apiService.verifyTwoFactor(twoFACode, "YOUR_CLIENT_ID", accountRepository.getCachedToken(), "password_2fa").enqueue(new ApiErrorCallback(callback));
    }
}
