/*
 * Wraps an AccountStore to expose the current account's token, refresh token, username, endpoint
 * and org flag, turning a missing account or field into a fallback value instead of null. Writes
 * build a fresh Account from the given strings and hand it to the store. A separate in-memory
 * token, set with setCachedToken, takes precedence in getToken. It is dropped on each save,
 * replace, token update and clear, so a stale value does not outlive the account it came from.
 */
package app.repository;

import app.secure.AccountStore;
import kotlin.jvm.internal.Intrinsics;
import nz.co.evvano.kiosk.models.data.Account;

public final class AccountRepository {
    private final AccountStore accountProvider;
    /**
     * Held only in memory. Null means nothing is set: getCachedToken then reads "" and getToken
     * falls back to the store.
     */
    private String cachedToken;

    public AccountRepository(AccountStore accountStore) {
        Intrinsics.checkNotNullParameter(accountStore, "accountProvider");
        accountProvider = accountStore;
    }

    public final boolean hasAccount() {
        return accountProvider.hasAccount();
    }

    public final void saveAccount(String token, String refreshToken, String username, String endpoint) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        accountProvider.addAccount(new Account(username, token, refreshToken, endpoint));
        clearCachedToken();
    }

    public final void clearCachedToken() {
        cachedToken = null;
    }

    public final void clearAccount() {
        accountProvider.clearAccount();
        clearCachedToken();
    }

    public final String getCachedToken() {
        String cachedToken = this.cachedToken;
        return cachedToken == null ? "" : cachedToken;
    }

    public final String getEndpoint() {
        String endpoint;
        Account account = accountProvider.getCurrentAccount();
        if (account != null) {
            endpoint = account.getEndpoint();
        } else {
            endpoint = null;
        }
        // With no current account, or no endpoint on it, the result is the literal "DEFAULT". That
        // is the same value SessionManager.saveSession substitutes for a null endpoint.
        return endpoint == null ? "DEFAULT" : endpoint;
    }

    public final int getAccountCount() {
        return accountProvider.getAccountCount();
    }

    public final String getOrgUsername() {
        return accountProvider.getOrgUsername();
    }

    public final String getRefreshToken() {
        String refreshToken;
        Account account = accountProvider.getCurrentAccount();
        if (account != null) {
            refreshToken = account.getRefreshToken();
        } else {
            refreshToken = null;
        }
        return refreshToken == null ? "" : refreshToken;
    }

    /**
     * Prefers the value set with setCachedToken; otherwise it reads the current account's token on
     * every call, giving "" when there is none. The value read from the store is never written
     * back into the cachedToken field.
     */
    public final String getToken() {
        String token;
        String cachedToken = this.cachedToken;
        if (cachedToken == null) {
            Account account = accountProvider.getCurrentAccount();
            if (account != null) {
                token = account.getToken();
            } else {
                token = null;
            }
            cachedToken = token == null ? "" : token;
        }
        return cachedToken;
    }

    public final String getUsername() {
        String username;
        Account account = accountProvider.getCurrentAccount();
        if (account != null) {
            username = account.getUsername();
        } else {
            username = null;
        }
        return username == null ? "" : username;
    }

    /**
     * No current account counts as not an org user.
     */
    public final boolean isOrgUser() {
        boolean orgUser;
        Account account = accountProvider.getCurrentAccount();
        if (account != null) {
            orgUser = account.isOrgUser();
        } else {
            orgUser = false;
        }
        return orgUser;
    }

    /**
     * Unlike clearAccount, this leaves cachedToken untouched.
     */
    public final void removeAccount(String username) {
        Intrinsics.checkNotNullParameter(username, "username");
        accountProvider.removeAccount(username);
    }

    public final void setCachedToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        cachedToken = token;
    }

    /**
     * Keeps the current username and endpoint and swaps in new tokens. With no current account
     * these read as "" and "DEFAULT", so updateToken("a", "b") then activates Account("", "a",
     * "b", "DEFAULT").
     */
    public final void updateToken(String token, String refreshToken) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        replaceAccount(token, refreshToken, getUsername(), getEndpoint());
    }

    public final void replaceAccount(String token, String refreshToken, String username, String endpoint) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        // Makes the account current as well as storing it, which saveAccount does not. Either way
        // the cached token is cleared so getToken reads the new token.
        accountProvider.activateAccount(new Account(username, token, refreshToken, endpoint));
        clearCachedToken();
    }

    public final void selectKioskAccount() {
        accountProvider.selectKioskAccount();
    }

    public final void selectOrgAccount() {
        accountProvider.selectOrgAccount();
    }
}
