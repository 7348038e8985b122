package nz.co.evvano.kiosk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.di.AppModule;
import app.di.KioskAppComponent;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import stubserver.StubServer;

/**
 * Drives the app as a user would, for the job tests: launches the launcher activity, types into
 * fields, taps, and waits for the stand-in server's answers to reach the screen.
 */
public final class AppDriver {
    public static final String PIN = "2468";
    public static final String PASSWORD = "secret";

    /** The activities this test started, closed after it as the system would at the process's end. */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    private AppDriver() {
    }

    /**
     * Once the test's calls are answered (so none lands in the next test), closes what the test
     * left open, so no activity of it stays on the shared bus or AppCompat's list; then, as the
     * process ends, the process-wide lifecycle and androidx.startup (statics that Robolectric
     * keeps between tests) start afresh for the next test's process.
     */
    public static void closeAll() {
        callsAnswered();
        closeActivities();
        Object process = ProcessLifecycleOwner.get();
        set(AppInitializer.class, null, "sInstance", null);
        set(ProcessLifecycleOwner.class, process, "registry", new LifecycleRegistry((LifecycleOwner) process));
        set(ProcessLifecycleOwner.class, process, "startedCounter", 0);
        set(ProcessLifecycleOwner.class, process, "resumedCounter", 0);
        set(ProcessLifecycleOwner.class, process, "pauseSent", true);
        set(ProcessLifecycleOwner.class, process, "stopSent", true);
    }

    /**
     * Waits until no call of the app to the server is in flight, so what a test changes on the
     * server next meets no call the app made before.
     */
    public static void callsAnswered() {
        try {
            Field field = KioskApplication.class.getDeclaredField("okHttpClient");
            field.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) field.get(RuntimeEnvironment.getApplication())).dispatcher();
            waitUntil("the app's calls answered", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
            idle();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void closeActivities() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            STARTED.remove(i).close();
        }
    }

    private static void set(Class<?> type, Object owner, String field, Object value) {
        try {
            Field declared = type.getDeclaredField(field);
            declared.setAccessible(true);
            declared.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * As a device does at the process's start: creates the content providers the manifest
     * declares (androidx.startup's makes ProcessLifecycleOwner follow the activities), which
     * Robolectric doesn't.
     */
    public static void startProviders() throws ReflectiveOperationException, PackageManager.NameNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /**
     * The user leaves the app: its activity stops (those that finished are gone, as on a device),
     * and the process follows after its delay.
     */
    public static void background() {
        for (ActivityController<?> controller : STARTED) {
            if (controller.get().isFinishing()) {
                controller.close();
            } else {
                controller.pause().stop();
            }
        }
        settle();
    }

    /** The user comes back to the activity. */
    public static void foreground(Activity activity) {
        for (ActivityController<?> controller : STARTED) {
            if (controller.get() == activity) {
                controller.restart().resume();
            }
        }
        idle();
    }

    private static Activity start(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        STARTED.add(controller);
        Activity activity = controller.setup().get();
        idle();
        return activity;
    }

    public static StubServer stub() {
        return StubServer.startOnce();
    }

    /** The first item of the stand-in's list (as held now) whose field reads the value, or null. */
    public static JsonObject stored(String list, String field, String value) {
        for (JsonElement item : stub().stored(list)) {
            JsonElement read = item.getAsJsonObject().get(field);
            if (read != null && !read.isJsonNull() && value.equals(read.getAsString())) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The launcher activity, started with the launcher intent the manifest declares. */
    public static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            return start(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is queued on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds, while the server's answers come in (20 s at most, for slow machines). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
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
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** On the link screen, types the username and the stand-in's password and taps Link account. */
    public static void signIn(Activity login, String username) {
        type(login, R.id.usernameEditText, username);
        type(login, R.id.passwordEditText, PASSWORD);
        tap(login, R.id.loginButton);
    }

    /** Links a user who needs no second factor, sets and confirms the PIN; returns the side that opens. */
    public static Activity linkAndSetPin(String username) {
        Activity login = launch();
        signIn(login, username);
        enterPin(login, R.string.set_pin_instructions);
        enterPin(login, R.string.confirm_pin_instructions);
        Activity main = next(login);
        assertNotNull(main);
        return main;
    }

    /** Jane links and sets her PIN, then links the manager account from her profile; returns the approver side once loaded. */
    public static ApproverActivity linkManager() {
        return linkManager(linkAndSetPin("jane@example.com"));
    }

    /** From the kiosk side, links the manager account on the profile; returns the approver side once loaded. */
    public static ApproverActivity linkManager(Activity kiosk) {
        drawer(kiosk, R.id.profileFragment);
        row(kiosk, kiosk.getString(R.string.profile_add_approver)).findViewById(R.id.preferenceSwitch).performClick();
        idle();
        type(kiosk, R.id.usernameInput, "12345manager");
        type(kiosk, R.id.passwordInput, PASSWORD);
        tap(kiosk, R.id.loginButton);
        Activity approver = next(kiosk);
        assertTrue(approver instanceof ApproverActivity);
        // the approver side has loaded once its drawer names the manager
        waitUntil("the manager's details", () -> "manager@example.com".contentEquals(
                ((TextView) approver.findViewById(R.id.headerTitleTextView)).getText()));
        return (ApproverActivity) approver;
    }

    /** Jane, linked and unlocked, on the kiosk section chosen from the drawer. */
    public static Activity janeOn(int drawerItem) {
        Activity kiosk = linkAndSetPin("jane@example.com");
        drawer(kiosk, drawerItem);
        return kiosk;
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

    /**
     * As after a restart of the app's process: once the calls it made are answered, the
     * activities shown are closed, and a new graph over the same stored data (its PIN store
     * locked, as at every process start) serves the activities launched from now on.
     */
    public static void restart() {
        callsAnswered();
        closeActivities();
        KioskApplication application = (KioskApplication) RuntimeEnvironment.getApplication();
        KioskAppComponent.builder().application(application).appModule(new AppModule(application)).build().inject(application);
    }

    /**
     * Waits until a shown text view reads exactly the text, scrolling the shown lists through their
     * rows as a user would to find it, and returns it.
     */
    public static TextView shownText(Activity activity, String text) {
        return seek(activity, text, false);
    }

    /** Opens the activity's drawer as its button does, chooses the item, and lets the drawer close. */
    public static void drawer(Activity activity, int itemId) {
        ((DrawerActivity) activity).openDrawer();
        idle();
        NavigationView nav = find(activity.getWindow().getDecorView(), NavigationView.class);
        nav.getMenu().performIdentifierAction(itemId, 0);
        // the drawer closes with an animation; a back press before it ends would only close it
        settle();
    }

    /** Waits until the toolbar's options menu shows the item enabled, and chooses it. */
    public static void menu(Activity activity, int itemId) {
        waitUntil("menu item " + itemId, () -> {
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            MenuItem item = toolbar == null ? null : toolbar.getMenu().findItem(itemId);
            return item != null && item.isVisible() && item.isEnabled();
        });
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /** Runs the main thread for a while of its clock, so animations and smooth scrolls finish. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The dialog shown last, once it shows. */
    public static Dialog dialog() {
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The dialog's window root, for finding its texts. */
    public static View dialogView() {
        return dialog().getWindow().getDecorView();
    }

    /** Presses a button of the shown alert dialog (DialogInterface.BUTTON_POSITIVE etc.); the app uses both kinds. */
    public static void press(int which) {
        Dialog dialog = dialog();
        View button = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        assertNotNull("dialog button " + which, button);
        button.performClick();
        idle();
    }

    /** Waits until the text shows (scrolling lists to it), and taps it or its clickable parent. */
    public static void tapText(Activity activity, String text) {
        View view = shownText(activity, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Waits until a list row shows the text (scrolling to it), and returns the row (the list's child holding it). */
    public static View row(Activity activity, String text) {
        View view = seek(activity, text, true);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static TextView seek(Activity activity, String text, boolean inList) {
        TextView[] found = new TextView[1];
        try {
            waitUntil("the text \"" + text + "\"", () -> (found[0] = scrollTo(activity.getWindow().getDecorView(), text, inList)) != null);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; shown: " + shownTexts(activity.getWindow().getDecorView()));
        }
        return found[0];
    }

    private static TextView scrollTo(View root, String text, boolean inList) {
        TextView found = inList ? null : findText(root, text);
        List<RecyclerView> lists = new ArrayList<>();
        shownLists(root, lists);
        for (RecyclerView list : lists) {
            found = found != null ? found : findText(list, text);
            int rows = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; found == null && i < rows; i++) {
                list.scrollToPosition(i);
                idle();
                found = findText(list, text);
            }
        }
        return found;
    }

    private static void shownLists(View view, List<RecyclerView> lists) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof RecyclerView) {
            lists.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownLists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    /** The shown texts under root, in order: for the message of a failed assertion. */
    public static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        shownTexts(root, texts);
        return texts;
    }

    private static void shownTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the list row that shows the text. */
    public static void tapRow(Activity activity, String text) {
        row(activity, text).performClick();
        idle();
    }

    /** A text view shown now, or in a shown list's rows, that reads exactly the text, or null. */
    public static TextView findText(Activity activity, String text) {
        idle();
        return scrollTo(activity.getWindow().getDecorView(), text, false);
    }

    /** Pulls the shown list down with a finger, as for a refresh, and lets the spinner settle. */
    public static void pullDown(Activity activity) {
        SwipeRefreshLayout[] layout = new SwipeRefreshLayout[1];
        waitUntil("a list to pull down", () -> (layout[0] = shownOf(activity.getWindow().getDecorView(), SwipeRefreshLayout.class)) != null);
        SwipeRefreshLayout list = layout[0];
        long start = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 60, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, x, 610, 0));
        // The spinner now moves into place as a view animation whose end, reported by the view
        // once drawn, starts the refresh; Robolectric plays view animations without that report,
        // so each animation is played out here and its end reported as the drawn frames would.
        for (int i = 0; i < list.getChildCount(); i++) {
            View spinner = list.getChildAt(i);
            Animation animation = spinner.getAnimation();
            if (animation != null) {
                Transformation frame = new Transformation();
                long now = SystemClock.uptimeMillis();
                animation.getTransformation(now, frame);
                animation.getTransformation(now + animation.getStartOffset() + animation.getDuration() + 1, frame);
                spinner.clearAnimation();
                try {
                    Method ended = View.class.getDeclaredMethod("onAnimationEnd");
                    ended.setAccessible(true);
                    ended.invoke(spinner);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        idle();
    }

    private static <T extends View> T shownOf(View view, Class<T> type) {
        if (!view.isShown()) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = shownOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view under root whose text is exactly text, or null. */
    public static TextView findText(View root, String text) {
        if (root == null || !root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type in the tree, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
