package nz.co.evvano.kiosk.dashboard;

import static nz.co.evvano.kiosk.AppDriver.dialog;
import static nz.co.evvano.kiosk.AppDriver.findText;
import static nz.co.evvano.kiosk.AppDriver.idle;
import static nz.co.evvano.kiosk.AppDriver.stub;
import static nz.co.evvano.kiosk.AppDriver.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

import nz.co.evvano.kiosk.R;

/**
 * What the kiosk job tests (dashboard, timelogs, leave) do on the screen besides AppDriver's taps:
 * find texts, tiles and rows, use the drawer, the toolbar menu and dialogs, and take the network
 * away.
 */
public final class KioskUi {
    private KioskUi() {
    }

    /** Waits until the root shows the text, and taps the view showing it (or its clickable parent). */
    public static void tapText(View root, String text) {
        waitUntil("the text \"" + text + "\"", () -> findText(root, text) != null);
        View view = findText(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The text of the view with the id under root. */
    public static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The id of the destination the kiosk navigation graph shows now. */
    public static int destination(Activity activity) {
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        return host.getNavController().getCurrentDestination().getId();
    }

    public static void waitForDestination(Activity activity, int id) {
        waitUntil("destination " + activity.getResources().getResourceEntryName(id), () -> destination(activity) == id);
    }

    /** Whether the drawer lists the item. */
    public static boolean inDrawer(Activity activity, int itemId) {
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        return navigation.getMenu().findItem(itemId).isVisible();
    }

    /** Whether the toolbar's options menu shows the item. */
    public static boolean inMenu(Activity activity, int itemId) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        android.view.MenuItem item = toolbar.getMenu().findItem(itemId);
        return item != null && item.isVisible();
    }

    /** Chooses the item at the index of the shown dialog's list (items or single choice). */
    public static void chooseItem(int index) {
        Dialog dialog = dialog();
        android.widget.ListView list = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getListView()
                : ((android.app.AlertDialog) dialog).getListView();
        list.performItemClick(list.getAdapter().getView(index, null, list), index, list.getItemIdAtPosition(index));
        idle();
    }

    /** The text of the snackbar shown now, once one shows. */
    public static String snackbar(Activity activity) {
        View root = activity.getWindow().getDecorView();
        waitUntil("a snackbar", () -> {
            View text = root.findViewById(com.google.android.material.R.id.snackbar_text);
            return text != null && text.isShown();
        });
        return ((TextView) root.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    /** Measures and lays out the view again at its size, so a list shows the rows it scrolled to. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        idle();
    }

    /** Scrolls the list until a row showing the text is laid out, and returns that row (waits for it). */
    public static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitUntil("a row showing \"" + text + "\"", () -> (found[0] = scan(list, v -> findText(v, text) != null)) != null);
        return found[0];
    }

    /** The dashboard tile (a child of the carousel) that holds a view with the id, scrolled to (waits for it). */
    public static View tile(Activity activity, int id) {
        View[] found = new View[1];
        waitUntil("a dashboard tile holding " + activity.getResources().getResourceEntryName(id), () -> {
            RecyclerView carousel = activity.findViewById(R.id.viewTile);
            return carousel != null && (found[0] = scan(carousel, v -> v.findViewById(id) != null)) != null;
        });
        return found[0];
    }

    /** Scrolls through the list's positions until a laid-out row passes the test; null if none does. */
    private static View scan(RecyclerView list, java.util.function.Predicate<View> test) {
        if (list.getAdapter() == null) {
            return null;
        }
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (test.test(list.getChildAt(i))) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** The device loses its connection: no active network, and no request reaches the stand-in. */
    public static void offline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        stub().setOffline(true);
    }

    /** The date as the app writes it (dd-MMM-yyyy). */
    public static String day(LocalDate date) {
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(toDate(date));
    }

    public static Date toDate(LocalDate date) {
        return new Date(date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    /** This week's Monday, the base of the seed's pay periods and timelogs. */
    public static LocalDate monday() {
        LocalDate today = LocalDate.now();
        return today.minusDays(today.getDayOfWeek().getValue() - 1);
    }
}
