package nz.co.evvano.kiosk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Drives the app as a user would, for the job tests: launches the launcher activity, types into
 * fields, taps, and waits for the stand-in server's answers to reach the screen.
 */
public final class AppDriver {
    public static final String PIN = "2468";
    public static final String PASSWORD = "secret";

    private AppDriver() {
    }

    public static StubServer stub() {
        return StubServer.startOnce();
    }

    /** The launcher activity, started with the launcher intent the manifest declares. */
    public static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is queued on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds, while the server's answers come in (10 s at most). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until a view with the id is shown, and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T shown(Activity activity, int id) {
        waitUntil("view " + activity.getResources().getResourceEntryName(id), () -> {
            View view = activity.findViewById(id);
            return view != null && view.isShown();
        });
        return (T) activity.findViewById(id);
    }

    public static void type(Activity activity, int id, String text) {
        EditText field = shown(activity, id);
        field.setText(text);
        idle();
    }

    public static void tap(Activity activity, int id) {
        View view = shown(activity, id);
        view.performClick();
        idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) shown(activity, id)).getText().toString();
    }

    /** Waits until the activity starts another one, and starts that one as the system would. */
    public static Activity next(Activity activity) {
        waitUntil("a new activity", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity started = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return started;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Links a user who needs no second factor, sets and confirms the PIN; returns the side that opens. */
    public static Activity linkAndSetPin(String username) {
        Activity login = launch();
        type(login, R.id.usernameEditText, username);
        type(login, R.id.passwordEditText, PASSWORD);
        tap(login, R.id.loginButton);
        enterPin(login, R.string.set_pin_instructions);
        enterPin(login, R.string.confirm_pin_instructions);
        Activity main = next(login);
        assertNotNull(main);
        return main;
    }

    /** Types the PIN once the PIN screen with the given instructions (a string resource) shows. */
    public static void enterPin(Activity login, int instructionsRes) {
        String instructions = login.getString(instructionsRes);
        waitUntil("the PIN screen \"" + instructions + "\"", () -> {
            View pin = login.findViewById(R.id.pinEntryEditText);
            TextView shown = login.findViewById(R.id.instructionsTextView);
            return pin != null && pin.isShown() && shown != null && instructions.contentEquals(shown.getText());
        });
        type(login, R.id.pinEntryEditText, PIN);
    }
}
