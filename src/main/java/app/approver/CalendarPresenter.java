/*
 * Loads one month of approver leave data through the repository and caches it per month. It turns
 * that data into one of two shapes: a per-day map of leave requests for the day view, or a grid of
 * calendar cells for the month view. Both load methods share one cache keyed by the first day of
 * the month, so a month fetched through either path also serves the other. A cached month is
 * delivered at once, and a fetch follows only when the month is missing or a reload is forced. The
 * fetch callback stores the result and delivers it again, and errors go to whatever view is
 * attached at that moment.
 */
package app.approver;

import app.payroll.AmountChecks;
import app.repository.ApproverLeaveRepository;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import nz.co.evvano.kiosk.models.data.ApproverLeaveCalenderMonth;
import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public final class CalendarPresenter implements DailyLeaveView {
    private final ApproverLeaveRepository leaveRepository;
    /**
     * Keyed by the LocalDate of the first day of each month. Entries are only added or replaced
     * and never removed, so data stays until the presenter itself is dropped.
     */
    private final Map monthCache;
    private CalendarView view;

    public CalendarPresenter(ApproverLeaveRepository leaveRepository) {
        this.leaveRepository = leaveRepository;
        this.monthCache = new LinkedHashMap();
    }

    @Override
    public void attachView(Object view) {
        this.view = (CalendarView) view;
    }

    @Override
    public void detachView(Object view) {
        // Only the view currently held is released, so a late detach from an older view does not
        // clear a newer one.
        if (Intrinsics.areEqual(this.view, view)) {
            this.view = null;
        }
    }

    @Override
    public void loadDataForDate(int year, int month, boolean forceReload) {
        // Using day 1 gives one key per month, so every request for the same month hits the same
        // cache entry. A month outside 1..12 makes LocalDate.of throw before anything is loaded.
        final LocalDate date = LocalDate.of(year, month, 1);
        ApproverLeaveCalenderMonth leave = (ApproverLeaveCalenderMonth) this.monthCache.get(date);
        // With a cached month and forceReload set, the view is shown twice: once now with the
        // cached data, and again when the fresh month arrives.
        if (leave != null) {
            Map dayLeaves = groupLeavesByDay(date, leave);
            CalendarView currentView = this.view;
            if (currentView != null) {
                currentView.showDayViewWithData(dayLeaves);
            }
        }
        if (leave == null || forceReload) {
            final class DayLeavesCallback extends Lambda implements Function2 {
                DayLeavesCallback() {
                    super(2);
                }

                @Override
                public Object invoke(Object first, Object second) {
                    invoke((ApproverLeaveCalenderMonth) first, (Error) second);
                    return Unit.INSTANCE;
                }

                public final void invoke(ApproverLeaveCalenderMonth monthData, Error error) {
                    // An error and data can arrive in the same call; the error is shown first, and
                    // the data is still cached and shown.
                    if (error != null) {
                        CalendarView innerView = CalendarPresenter.this.view;
                        if (innerView != null) {
                            innerView.showError(error);
                        }
                    }
                    if (monthData != null) {
                        // The captured date, not anything in the response, decides the cache key,
                        // so the result lands under the month that was requested. The view is read
                        // at callback time, so data arriving after detach is cached but not shown.
                        CalendarPresenter.this.monthCache.put(date, monthData);
                        Map innerDayLeaves = groupLeavesByDay(date, monthData);
                        CalendarView innerView = CalendarPresenter.this.view;
                        if (innerView != null) {
                            innerView.showDayViewWithData(innerDayLeaves);
                        }
                    }
                }
            }
            this.leaveRepository.getLeaveMonth(year, month, new DayLeavesCallback());
        }
    }

    @Override
    public void loadDataForDateAsync(int year, int month, boolean forceReload, final Function1 callback) {
        final LocalDate date = LocalDate.of(year, month, 1);
        ApproverLeaveCalenderMonth leave = (ApproverLeaveCalenderMonth) this.monthCache.get(date);
        if (leave != null) {
            // The caller's callback receives the cell list. Errors go only to the view, so after a
            // fetch that fails without data the callback is not called at all.
            callback.invoke(buildMonthItems(date, leave));
        }
        if (leave == null || forceReload) {
            final class MonthItemsCallback extends Lambda implements Function2 {
                MonthItemsCallback() {
                    super(2);
                }

                @Override
                public Object invoke(Object first, Object second) {
                    invoke((ApproverLeaveCalenderMonth) first, (Error) second);
                    return Unit.INSTANCE;
                }

                public final void invoke(ApproverLeaveCalenderMonth requestObtained, Error error) {
                    if (error != null) {
                        CalendarView innerView = CalendarPresenter.this.view;
                        if (innerView != null) {
                            innerView.showError(error);
                        }
                    }
                    if (requestObtained != null) {
                        CalendarPresenter.this.monthCache.put(date, requestObtained);
                        // The callback is invoked whether or not a view is attached, since it is
                        // held directly rather than through the view field.
                        callback.invoke(buildMonthItems(date, requestObtained));
                    }
                }
            }
            this.leaveRepository.getLeaveMonth(year, month, new MonthItemsCallback());
        }
    }

    /**
     * Builds a map from day key to that day's leave requests, with one entry for every day of the
     * month in ascending order. Days with no listed ids map to an empty list. For other days, the
     * month's leaves map is filtered to the entries whose id appears in that day's id list. The
     * result therefore follows the leaves map's order, drops ids the leaves map lacks, and yields
     * one item per duplicate id.
     */
    private final Map groupLeavesByDay(LocalDate localDate, ApproverLeaveCalenderMonth leaveCalendarMonth) {
        // Each key is a two-digit day followed by this suffix, for example day 5 gives "05" plus
        // the English month abbreviation and four-digit year. If this format differs from the
        // repository's keys, every lookup misses and every day comes out empty.
        String formattedMonthYear = localDate.format(DateTimeFormatter.ofPattern("-MMM-yyyy", Locale.ENGLISH));
        // The range is inclusive, so a 30-day month yields keys for days 1 to 30.
        Iterable dayIndexes = new IntRange(1, localDate.lengthOfMonth());
        ArrayList dayKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(dayIndexes, 10));
        Iterator dayIterator = dayIndexes.iterator();
        while (dayIterator.hasNext()) {
            dayKeys.add(StringsKt.padStart(String.valueOf(((IntIterator) dayIterator).nextInt()), 2, '0') + formattedMonthYear);
        }
        Map leavesByDay = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(dayKeys, 10)), 16));
        Iterator keyIterator = dayKeys.iterator();
        while (keyIterator.hasNext()) {
            Object key = keyIterator.next();
            List<String> day = leaveCalendarMonth.getDailyLeaves().getDays().get(key);
            Collection dayLeaves;
            if (day == null || day.isEmpty()) {
                dayLeaves = CollectionsKt.emptyList();
            } else {
                Map<String, ApproverLeaveRequestItem> leaves = leaveCalendarMonth.getDailyLeaves().getLeaves();
                Map leavesOfDay = new LinkedHashMap();
                for (Map.Entry entry : leaves.entrySet()) {
                    if (day.contains(entry.getKey())) {
                        leavesOfDay.put(entry.getKey(), entry.getValue());
                    }
                }
                dayLeaves = new ArrayList(leavesOfDay.size());
                for (Map.Entry entry : (Set<Map.Entry>) leavesOfDay.entrySet()) {
                    dayLeaves.add((ApproverLeaveRequestItem) entry.getValue());
                }
            }
            leavesByDay.put(key, dayLeaves);
        }
        return leavesByDay;
    }

    /**
     * Builds the month grid in three parts: filler cells back to the Monday before the first of
     * the month, one cell per day of the month, then filler cells after the last day. Each real
     * day carries its count from the month's days map and whether any leave listed for it has
     * status "Pending".
     */
    private final List buildMonthItems(LocalDate localDate, ApproverLeaveCalenderMonth leaveCalendarMonth) {
        List monthItems = new ArrayList();
        LocalDate monthStarting = localDate.withDayOfMonth(1);
        String formattedMonth = localDate.format(DateTimeFormatter.ofPattern("-MMM-yyyy", Locale.ENGLISH));
        Iterable dayIndexes = new IntRange(1, localDate.lengthOfMonth());
        // Fill the grid with the previous month's days so the first week starts on Monday
        int paddingBefore = monthStarting.getDayOfWeek().ordinal();
        // DayOfWeek ordinals run from Monday at 0 to Sunday at 6. A month starting on a Wednesday
        // gets two filler days (the Monday and Tuesday before it), and a month starting on a
        // Monday gets none.
        LocalDate from = monthStarting.minusDays(paddingBefore);
        monthItems.addAll(fillerItems(from, paddingBefore));
        Collection days = new ArrayList(CollectionsKt.collectionSizeOrDefault(dayIndexes, 10));
        Iterator dayIterator = dayIndexes.iterator();
        while (dayIterator.hasNext()) {
            int dayIndex = ((IntIterator) dayIterator).nextInt();
            String key = StringsKt.padStart(String.valueOf(dayIndex), 2, '0') + formattedMonth;
            LocalDate date = localDate.withDayOfMonth(dayIndex);
            // Days missing from the counts map get a count of 0.
            Integer num = leaveCalendarMonth.getDays().get(key);
            int count = num != null ? num.intValue() : 0;
            List<String> day = leaveCalendarMonth.getDailyLeaves().getDays().get(key);
            boolean hasPendingLeaves;
            if (day != null && !day.isEmpty()) {
                Map<String, ApproverLeaveRequestItem> leaves = leaveCalendarMonth.getDailyLeaves().getLeaves();
                Map pendingLeaves = new LinkedHashMap();
                for (Map.Entry entry : leaves.entrySet()) {
                    // The status comparison is exact and case-sensitive, so only the string
                    // "Pending" marks a day.
                    if (day.contains(entry.getKey())
                            && Intrinsics.areEqual(((ApproverLeaveRequestItem) entry.getValue()).getStatus(), "Pending")) {
                        pendingLeaves.put(entry.getKey(), entry.getValue());
                    }
                }
                hasPendingLeaves = !pendingLeaves.isEmpty();
            } else {
                hasPendingLeaves = false;
            }
            // The fourth argument is false for real days and true for the filler cells built in
            // fillerItems.
            days.add(new MonthViewDay(date, count, hasPendingLeaves, false, 8, null));
        }
        monthItems.addAll(days);
        // Fill the last week with days of the next month
        LocalDate from2 = localDate.withDayOfMonth(localDate.lengthOfMonth()).plusDays(1L);
        // The negated item count, reduced modulo 7, sets how many days of the next month follow;
        // fillerItems adds none when this is zero or below.
        int paddingAfter = AmountChecks.modulo(-monthItems.size(), 7);
        monthItems.addAll(fillerItems(from2, paddingAfter));
        return monthItems;
    }

    /**
     * Returns count consecutive cells starting at start, each with a count of 0 and no pending
     * flag; a count of zero or less gives an empty list.
     */
    private final List fillerItems(LocalDate start, int count) {
        List items = new ArrayList();
        LocalDate current = start;
        for (int i = 0; i < count; i++) {
            items.add(new MonthViewDay(current, 0, false, true, 6, null));
            current = current.plusDays(1L);
        }
        return items;
    }
}
