package nz.co.evvano.kiosk.approver;

import static nz.co.evvano.kiosk.AppDriver.*;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import org.robolectric.shadows.ShadowDialog;

/** What the approver tests do again and again: reach the manager side, find rows below the fold, answer dialogs. */
final class Screens {
    private Screens() {
    }

    /** The list of the list dialog showing now (the app uses both kinds of AlertDialog). */
    static ListView dialogList() {
        Dialog shown = dialog();
        return shown instanceof AlertDialog ? ((AlertDialog) shown).getListView() : ((android.app.AlertDialog) shown).getListView();
    }

    /** The text of a view in the dialog showing now. */
    static String dialogText(int id) {
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        Dialog shown = ShadowDialog.getLatestDialog();
        return ((TextView) shown.findViewById(id)).getText().toString();
    }

    /** Chooses the item that reads the text in the list dialog showing now. */
    static void choose(String item) {
        ListView list = dialogList();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.contentEquals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no item " + item + " in the dialog");
    }

    /** The leave request as the stand-in server holds it now, or null. */
    static JsonObject storedLeave(int requestId) {
        return stored("leaves", "requestId", String.valueOf(requestId));
    }

    /**
     * Who of the manager's employees (101, 102, 103) is away on the day as the server holds it:
     * {how many approved or pending requests cover it, 1 when one of them is pending}; leave
     * counts on working days only.
     */
    static int[] awayOn(LocalDate day) {
        int[] away = new int[2];
        DateTimeFormatter stored = DateTimeFormatter.ofPattern("[yyyy-MM-dd][dd-MMM-yyyy]", Locale.ENGLISH);
        for (JsonElement element : stub().stored("leaves")) {
            JsonObject leave = element.getAsJsonObject();
            String status = leave.get("status").getAsString();
            LocalDate from = LocalDate.parse(leave.get("leaveFromDate").getAsString(), stored);
            LocalDate to = LocalDate.parse(leave.get("leaveToDate").getAsString(), stored);
            if (List.of("101", "102", "103").contains(leave.get("employeeId").getAsString())
                    && List.of("Pending", "Approved").contains(status)
                    && !day.isBefore(from) && !day.isAfter(to)
                    && day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY) {
                away[0]++;
                away[1] |= status.equals("Pending") ? 1 : 0;
            }
        }
        return away;
    }

    /** The manager's approver settings as the stand-in server holds them now. */
    static JsonObject storedApprover() {
        return stored("accounts", "username", "12345manager").getAsJsonObject("approver");
    }

}
