/*
 * Keeps Account records as one Gson JSON map keyed by username, stored in the preferences returned
 * by PinStore.getActivePrefs, together with the username of the current account. The injected
 * SharedPreferences is used only for the account-exists flag. The current account is cached in
 * memory and rebuilt on demand from the stored username. The select methods take the first kiosk
 * or org account and make it current only if both of its tokens are non-blank. When getActivePrefs
 * returns null, reads come back empty and writes are skipped.
 */
package app.secure;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import nz.co.evvano.kiosk.models.data.Account;

public final class AccountStore {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final PinStore secureStorage;
    private final SharedPreferences sharedPreferences;
    private final Gson gson;
    /**
     * Cached current account. It stays null until getCurrentAccount resolves it or activateAccount
     * or a select call sets it.
     */
    private Account currentAccount;

    private final String emptyValue = "";

    private static final String ACCOUNT_EXISTS = "account_exists";
    private static final String ACCOUNTS = "accounts";
    private static final String CURRENT_USERNAME = "current_username";

    /**
     * Returns the first account in the map's iteration order that is a kiosk user when kiosk is
     * true, or an org user when it is false. Returns null when none matches.
     */
    private final Account findAccount(boolean kiosk) {
        for (Map.Entry<String, Account> stringAccountEntry : this.loadAccounts().entrySet()) {
            if (kiosk && ((Account) stringAccountEntry.getValue()).isKioskUser() || !kiosk && ((Account) stringAccountEntry.getValue()).isOrgUser()) {
                return (Account) stringAccountEntry.getValue();
            }
        }

        return null;
    }

    /**
     * Each call reads and parses the stored JSON again. A missing or empty string gives a
     * read-only empty map, which is why callers that modify the result copy it with toMutableMap
     * first.
     */
    private final Map<String, Account> loadAccounts() {
        SharedPreferences prefs = this.secureStorage.getActivePrefs();
        String accountsJson = prefs != null ? prefs.getString(ACCOUNTS, this.emptyValue) : null;
        Type type = (new AccountMapType()).getType();
        if (accountsJson != null && accountsJson.length() > 0) {
            Object parsed = this.gson.fromJson(accountsJson, type);
            Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
            return (Map) parsed;
        } else {
            return MapsKt.emptyMap();
        }
    }

    /**
     * A null active prefs or a null stored value falls back to the default string, so the caller's
     * map lookup never receives null.
     */
    private final String loadCurrentUsername() {
        SharedPreferences prefs = this.secureStorage.getActivePrefs();
        String username;
        if (prefs == null || (username = prefs.getString(CURRENT_USERNAME, this.emptyValue)) == null) {
            username = this.emptyValue;
        }

        return username;
    }

    /**
     * Serializes the whole map and overwrites the stored JSON with nothing merged, so callers must
     * pass the complete map.
     */
    private final void saveAccounts(Map accounts) {
        String accountsJson = this.gson.toJson(accounts);
        SharedPreferences prefs = this.secureStorage.getActivePrefs();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putString(ACCOUNTS, accountsJson);
            editor.apply();
            editor.apply();
        }

    }

    /**
     * Writes nothing when getActivePrefs returns null, and the current account is then held only
     * in the in-memory cache.
     */
    private final void saveCurrentUsername(String username) {
        SharedPreferences prefs = this.secureStorage.getActivePrefs();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putString(CURRENT_USERNAME, username);
            editor.apply();
        }

    }

    /**
     * Ignores a null account and any account whose token or refresh token is blank, leaving the
     * previous current account in place.
     */
    private final void storeCurrentAccount(Account account) {
        if (account != null && !StringsKt.isBlank(account.getToken()) && !StringsKt.isBlank(account.getRefreshToken())) {
            this.saveCurrentUsername(account.getUsername());
            this.currentAccount = account;
        }
    }

    public AccountStore(PinStore secureStorage, SharedPreferences sharedPreferences, Gson gson) {
        super();
        this.secureStorage = secureStorage;
        this.sharedPreferences = sharedPreferences;
        this.gson = gson;
    }

    /**
     * Reads the flag from the injected preferences rather than the active prefs. removeAccount
     * does not change it.
     */
    public final boolean hasAccount() {
        return this.sharedPreferences.getBoolean(ACCOUNT_EXISTS, false);
    }

    /**
     * Reads the whole map, modifies it and writes it back. An account whose username is already
     * stored replaces the earlier entry, and the flag is then set in the injected preferences.
     */
    public final void addAccount(Account account) {
        Intrinsics.checkNotNullParameter(account, "account");
        Map accounts = MapsKt.toMutableMap(this.loadAccounts());
        accounts.put(account.getUsername(), account);
        this.saveAccounts(accounts);
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean(ACCOUNT_EXISTS, true);
        editor.apply();
    }

    /**
     * Clears the secure storage, which holds the accounts and current username, and then lowers
     * the flag.
     */
    public final void clearAccount() {
        this.secureStorage.clear();
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean(ACCOUNT_EXISTS, false);
        editor.apply();
    }

    /**
     * On first use, or while the cache is still null, loads the stored username and looks it up.
     * An unknown username leaves the cache null, so the lookup repeats on the next call.
     */
    public final Account getCurrentAccount() {
        if (this.currentAccount == null) {
            String username = this.loadCurrentUsername();
            this.currentAccount = (Account) this.loadAccounts().get(username);
        }

        return this.currentAccount;
    }

    public final Account getKioskAccount() {
        return this.findAccount(true);
    }

    /**
     * Parses the stored JSON on every call.
     */
    public final int getAccountCount() {
        return this.loadAccounts().size();
    }

    public final Account getOrgAccount() {
        return this.findAccount(false);
    }

    /**
     * Returns null when there is no org account.
     */
    public final String getOrgUsername() {
        Account org = this.getOrgAccount();
        return org != null ? org.getUsername() : null;
    }

    /**
     * Only the accounts map changes. The stored username, the cached account and the flag are left
     * as they are.
     */
    public final void removeAccount(String username) {
        Intrinsics.checkNotNullParameter(username, "username");
        Map accounts = MapsKt.toMutableMap(this.loadAccounts());
        accounts.remove(username);
        this.saveAccounts(accounts);
    }

    /**
     * Caches the account and saves its username, then stores it in the map through addAccount.
     * Unlike the select methods, it does not check the tokens.
     */
    public final void activateAccount(Account account) {
        Intrinsics.checkNotNullParameter(account, "account");
        this.currentAccount = account;
        this.saveCurrentUsername(account.getUsername());
        this.addAccount(account);
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean(ACCOUNT_EXISTS, true);
        editor.apply();
    }

    /**
     * Does nothing when there is no kiosk account or its tokens are blank.
     */
    public final void selectKioskAccount() {
        this.storeCurrentAccount(this.getKioskAccount());
    }

    public final void selectOrgAccount() {
        this.storeCurrentAccount(this.getOrgAccount());
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
