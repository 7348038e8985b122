package nz.co.evvano.kiosk.approver;

import static nz.co.evvano.kiosk.AppDriver.*;
import static nz.co.evvano.kiosk.approver.Screens.*;
import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import nz.co.evvano.kiosk.ApproverActivity;
import nz.co.evvano.kiosk.KioskTestRunner;
import nz.co.evvano.kiosk.R;

/** A9 the month view and its paging, A10 the day view and its paging; what the month's day cells show. */
@RunWith(KioskTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a tall phone: the whole month grid is laid out
public class ApproverCalendarTest {
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault());

    /** A9: the away-today card opens this month; the arrows page to the next and the earlier months. */
    @Test
    public void monthViewPagesByMonth() {
        ApproverActivity approver = linkManager();
        tapText(approver, "Calendar");
        YearMonth month = YearMonth.now();
        assertEquals(month.format(MONTH).toUpperCase(Locale.getDefault()), text(approver, R.id.monthTextView));
        waitUntil("this month's days", () -> cell(approver, month, month.atDay(28)) != null);

        tap(approver, R.id.nextMonthButton);
        assertEquals(month.plusMonths(1).format(MONTH).toUpperCase(Locale.getDefault()), text(approver, R.id.monthTextView));
        waitUntil("next month's days", () -> cell(approver, month.plusMonths(1), month.plusMonths(1).atDay(28)) != null);

        tap(approver, R.id.previousMonthButton);
        tap(approver, R.id.previousMonthButton);
        assertEquals(month.minusMonths(1).format(MONTH).toUpperCase(Locale.getDefault()), text(approver, R.id.monthTextView));
        waitUntil("last month's days", () -> cell(approver, month.minusMonths(1), month.minusMonths(1).atDay(28)) != null);
    }

    /** A10: a day with Ana away opens the day view with her request; the arrows step a day on and back. */
    @Test
    public void dayViewPagesByDay() {
        LocalDate day = LocalDate.now();
        while (!working(day)) {
            day = day.plusDays(1); // Ana is away from today to today + 2, on the working days
        }
        LocalDate away = day;
        ApproverActivity approver = linkManager();
        drawer(approver, R.id.laCalendarMonthViewFragment);
        if (!YearMonth.from(away).equals(YearMonth.now())) {
            tap(approver, R.id.nextMonthButton);
        }
        waitUntil("the day's cell", () -> cell(approver, YearMonth.from(away), away) != null);
        cell(approver, YearMonth.from(away), away).performClick();
        idle();

        DateTimeFormatter header = DateTimeFormatter.ofPattern("EEE dd-MMM-yyyy", Locale.getDefault());
        waitUntil("the day view", () -> away.format(header).equals(text(approver, R.id.monthTextView)));
        waitUntil("Ana's request", () -> pageText(approver).contains("24.00 hours Annual Leave"));
        assertTrue(pageText(approver).contains(" Ana Ngata"));

        tap(approver, R.id.nextMonthButton);
        waitUntil("the next day", () -> away.plusDays(1).format(header).equals(text(approver, R.id.monthTextView)));
        tap(approver, R.id.previousMonthButton);
        tap(approver, R.id.previousMonthButton);
        waitUntil("the day before", () -> away.minusDays(1).format(header).equals(text(approver, R.id.monthTextView)));
    }

    /**
     * The day cells of this month: how many of the manager's employees are away (approved or pending
     * leave on a working day), a pending dot where one of them is pending, the neighbouring months'
     * days on the spacer background, and today marked.
     */
    @Test
    public void monthCellsShowAwayPendingNeighbourDaysAndToday() {
        ApproverActivity approver = linkManager();
        drawer(approver, R.id.laCalendarMonthViewFragment);
        YearMonth month = YearMonth.now();
        LocalDate first = month.atDay(1).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        LocalDate last = month.atEndOfMonth().with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));
        waitUntil("the month's days", () -> cell(approver, month, first) != null && cell(approver, month, last) != null);
        for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {
            View cell = cell(approver, month, d);
            String what = d.toString();
            boolean inMonth = YearMonth.from(d).equals(month);
            int[] state = inMonth ? awayOn(d) : new int[2];
            assertEquals(what, inMonth ? View.GONE : View.VISIBLE, cell.findViewById(R.id.emptyBackgroundImageView).getVisibility());
            assertEquals(what, state[0] > 0 ? View.VISIBLE : View.GONE, cell.findViewById(R.id.awayTextView).getVisibility());
            if (state[0] > 0) {
                assertEquals(what, String.valueOf(state[0]), ((TextView) cell.findViewById(R.id.awayTextView)).getText().toString());
            }
            assertEquals(what, state[1] > 0 ? View.VISIBLE : View.GONE, cell.findViewById(R.id.pendingView).getVisibility());
            int background = cell.getBackground() instanceof ColorDrawable ? ((ColorDrawable) cell.getBackground()).getColor() : 0;
            assertEquals(what, d.equals(LocalDate.now()), background != 0);
        }
    }

    private static boolean working(LocalDate day) {
        return day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY;
    }

    /** The page the calendar's pager is on (or sliding to). */
    private static ViewGroup page(ApproverActivity approver) {
        ViewPager pager = approver.findViewById(R.id.viewPager);
        if (pager == null || pager.getAdapter() == null || pager.getAdapter().getCount() == 0) {
            return null;
        }
        // the page's fragment, made already: the adapter hands out the one it holds
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return (ViewGroup) page.getView();
    }

    /** The cell of the day in the shown page's grid of the month (the grid starts on the Monday on or before the 1st), or null. */
    private static View cell(ApproverActivity approver, YearMonth month, LocalDate day) {
        ViewGroup page = page(approver);
        RecyclerView grid = page == null ? null : find(page, RecyclerView.class);
        if (grid == null) {
            return null;
        }
        long position = ChronoUnit.DAYS.between(month.atDay(1).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)), day);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (grid.getChildAdapterPosition(cell) == position
                    && String.format("%02d", day.getDayOfMonth()).contentEquals(((TextView) cell.findViewById(R.id.dayTextView)).getText())) {
                return cell;
            }
        }
        return null;
    }

    /** All texts of the pager's shown page. */
    private static String pageText(ApproverActivity approver) {
        StringBuilder texts = new StringBuilder();
        collect(page(approver), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
