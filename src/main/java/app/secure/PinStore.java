/*
 * Keeps account data in an encrypted preferences file and gates access to it behind a PIN. unlock
 * turns the PIN into a PBKDF2 value using a random salt that is created and saved on first use. It
 * then compares that value with the one stored on the first successful unlock. On first use it
 * also copies accounts over from LegacyPrefs. A successful unlock sets activePrefs, which
 * getActivePrefs returns and lock resets to null, so callers get a usable handle only between
 * unlock and lock.
 */
package app.secure;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.security.SecureRandom;
import java.util.Map;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import kotlin.text.StringsKt;
import legacy.LegacyPrefs;

/**
 * Handles the storage of the accounts via a PIN code.
 */
public final class PinStore {

    /**
     * Its class declares no members, so this instance carries no state.
     */
    public static final Companion Companion = new Companion();
    private final Application application;
    /**
     * Null while locked. Only unlock sets it, to the same object as prefs. It is not persisted, so
     * every new PinStore starts locked.
     */
    private SharedPreferences activePrefs;
    /**
     * The encrypted file holding "salt", "pin", "accounts" and "current_username".
     */
    private final SharedPreferences prefs;

    public PinStore(Application application) {
        this.application = application;
        try {
            // Any failure building the key or opening the file is rethrown unchanged, so the
            // constructor fails instead of leaving prefs unassigned.
            MasterKey.Builder builder = new MasterKey.Builder(application);
            builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
            MasterKey masterKey = builder.build();
            this.prefs = EncryptedSharedPreferences.create(
                    application, "evvaNoStorage", masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Returns 32 derived bytes as 44 Base64 characters; flag 2 is NO_WRAP, so there are no line
     * breaks. The same PIN and salt always give the same string, which is what unlock compares.
     */
    private final String deriveKey(char[] password) {
        try {
            byte[] loadSalt = loadSalt();
            SecretKeyFactory instance = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");

            int iterations = 1000;
            int keyLengthInBits = 256;
            PBEKeySpec spec = new PBEKeySpec(password, loadSalt, iterations, keyLengthInBits);
            byte[] encodedKey = instance.generateSecret(spec).getEncoded();
            return Base64.encodeToString(encodedKey, 2);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The first call creates 128 random bytes and stores them; later calls decode the stored copy.
     * apply writes to disk asynchronously, but the in-memory value is visible at once.
     */
    private final byte[] loadSalt() {
        byte[] decodedData;
        String base64Salt = prefs.getString("salt", null);
        boolean isMissingSalt = base64Salt == null; // Flag to indicate if we need to create a new salt

        if (isMissingSalt) {
            byte[] randomBytes = new byte[128];
            new SecureRandom().nextBytes(randomBytes);
            String base64Encoded = Base64.encodeToString(randomBytes, 2);

            // Save the newly generated salt
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("salt", base64Encoded);
            editor.apply();

            decodedData = randomBytes;
        } else {
            decodedData = Base64.decode(base64Salt, 2);
        }

        return decodedData;
    }

    /**
     * This also removes the salt and the stored PIN value, so the next unlock takes the new-user
     * path with a fresh salt. It does not change activePrefs.
     */
    public final void clear() {
        prefs.edit().clear().apply();
    }

    public final SharedPreferences getActivePrefs() {
        return activePrefs;
    }

    public final boolean isLocked() {
        return activePrefs == null;
    }

    public final void lock() {
        activePrefs = null;
    }

    public final boolean unlock(String password) {
        // A blank PIN is rejected before deriveKey runs, so no salt is created.
        boolean isPasswordEmpty = StringsKt.isBlank(password);

        if (isPasswordEmpty) {
            return false;
        }

        // The local named salt holds the stored derived PIN value. It is empty until a PIN is set.
        String salt = prefs.getString("pin", "");
        // This may create the salt, and it must happen before the value is stored below.
        String key = deriveKey(password.toCharArray());

        boolean isNewUser = salt == null || salt.length() == 0;
        if (isNewUser) {
            // Move the accounts over from the older password-protected storage, if there are any
            LegacyPrefs legacyPrefs = new LegacyPrefs(application, password);
            Map legacyAll = legacyPrefs.getAll();
            boolean hasLegacyData = !legacyAll.isEmpty();

            if (hasLegacyData) {
                String accounts = legacyPrefs.getString("accounts", null);
                boolean isStartingWithBrace = accounts != null && accounts.startsWith("{");

                // If legacy data exists but its accounts are missing or do not start with "{",
                // nothing is stored, so the next attempt takes the new-user path again.
                if (isStartingWithBrace) {
                    SharedPreferences.Editor editor = prefs.edit();

                    editor.putString("accounts", legacyPrefs.getString("accounts", null));
                    editor.putString("current_username", legacyPrefs.getString("current_username", null));
                    editor.apply();

                    // Legacy data is cleared only after the copy, so the migration runs once.
                    legacyPrefs.edit().clear().apply();
                } else {
                    return false;
                }
            }

            prefs.edit().putString("pin", key).apply();
            activePrefs = prefs;
        } else if (key.equals(salt)) {
            activePrefs = prefs;
        }

        return !isLocked();
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates whether it is checked or
        // not. The RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
