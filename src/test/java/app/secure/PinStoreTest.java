/*
 * Checks that PinStore encrypts what is put in its preferences and that only the PIN it was first
 * unlocked with opens them again. One instance unlocks and writes a value, and a second instance
 * over the same files is then tried with a wrong PIN and with the right one.
 */
package app.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import nz.co.evvano.kiosk.KioskTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AndroidKeyStoreProvider;

@RunWith(KioskTestRunner.class)
public class PinStoreTest {

    @Test
    public void unlockedStoreKeepsValuesEncryptedAndOnlyTheSamePinOpensThemAgain() {
        // Has to run before any PinStore is created, since the store needs a key store.
        AndroidKeyStoreProvider.install();
        Application app = RuntimeEnvironment.getApplication();
        PinStore first = new PinStore(app);
        // A new store starts locked.
        assertTrue(first.isLocked());
        assertTrue(first.unlock("2468"));
        first.getActivePrefs().edit().putString("current_username", "jane@example.com").apply();

        // The plain preferences file must not contain the written value as readable text.
        assertFalse(app.getSharedPreferences("evvaNoStorage", 0).getAll().toString().contains("jane@example.com"));
        PinStore again = new PinStore(app);
        // A different PIN fails, and the store stays locked with no preferences to give out.
        assertFalse(again.unlock("1357"));
        assertNull(again.getActivePrefs());
        assertTrue(again.unlock("2468"));
        // The right PIN on a new instance reads back the value the first instance wrote.
        assertEquals("jane@example.com", again.getActivePrefs().getString("current_username", null));
    }
}
