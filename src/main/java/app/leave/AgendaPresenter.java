/*
 * Turns a month of team leave into a flat list of agenda rows and relays date navigation to an
 * attached view. loadDataForDate asks the leave repository for one year and month, converts the
 * returned date-string keys to LocalDate and hands them to buildAgenda. buildAgenda emits a week
 * header for each week clipped to the month, followed by one row per leave item on each day, and
 * the list goes to the caller's callback. getEmptyStateForDate runs the same builder with no
 * leave. The view is optional shared state: attachView sets it, detachView clears it, and each
 * call on it is skipped while it is null.
 */
package app.leave;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;
import org.threeten.bp.format.DateTimeFormatter;
import app.repository.KioskSettingsRepository;
import app.repository.LeaveRequestRepository;
import app.payroll.CalendarUtils;
import app.payroll.CollectionHelper;
import nz.co.evvano.kiosk.models.data.LeaveAgendaItem;
import kotlin.text.Regex;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AgendaPresenter implements TimelogsDayView {
    /**
     * Parses the repository's day keys: four-digit year, a month that needs no leading zero, and a
     * two-digit day.
     */
    private final DateTimeFormatter isoFormatter;
    private final LeaveRequestRepository leaveRepository;
    /**
     * Gives a month number with no leading zero, sent to getTeamLeaves with yearFormat's
     * four-digit year.
     */
    private final SimpleDateFormat monthFormat;
    private final KioskSettingsRepository orgSettingsRepository;
    /**
     * Null until attachView is called, and again after a matching detachView.
     */
    private DateNavigationView view;
    private final SimpleDateFormat yearFormat;

    public AgendaPresenter(LeaveRequestRepository leaveRequestRepository, KioskSettingsRepository kioskSettingsRepository) {
        Intrinsics.checkNotNullParameter(leaveRequestRepository, "leaveRepository");
        Intrinsics.checkNotNullParameter(kioskSettingsRepository, "orgSettingsRepository");
        this.leaveRepository = leaveRequestRepository;
        this.orgSettingsRepository = kioskSettingsRepository;
        // A fixed locale keeps the digits in the year and month strings independent of the
        // device's default locale.
        Locale locale = Locale.ENGLISH;
        this.yearFormat = new SimpleDateFormat("yyyy", locale);
        this.monthFormat = new SimpleDateFormat("M", locale);
        this.isoFormatter = DateTimeFormatter.ofPattern("yyyy-M-dd");
    }

    /**
     * Static bridges that let the nested ResultHandler reach the private builder, formatter and
     * view.
     */
    public static final List access$buildAgenda(AgendaPresenter agendaPresenter, Map map, Date date) {
        return agendaPresenter.buildAgenda(map, date);
    }

    public static final DateTimeFormatter access$getIsoFormatter$p(AgendaPresenter agendaPresenter) {
        return agendaPresenter.isoFormatter;
    }

    public static final DateNavigationView access$getView$p(AgendaPresenter agendaPresenter) {
        return agendaPresenter.view;
    }

    // One header row per week of the month, followed by the leave items of each day in that week.
    private final List<RowDescriptor> buildAgenda(Map<LocalDate, ? extends List<? extends LeaveAgendaItem>> map, Date date) {
        List arrayList = new ArrayList();
        // The month comes from the given date, and its first and last days bound every week range
        // below.
        YearMonth from = YearMonth.from(CalendarUtils.toLocalDate(date));
        LocalDate atDay = from.atDay(1);
        LocalDate atEndOfMonth = from.atEndOfMonth();
        LocalDate localDate = atDay;
        // Each pass handles one week, so the loop runs while the cursor is still in the target
        // month.
        while (localDate.getMonthValue() == from.getMonthValue()) {
            Intrinsics.checkNotNull(localDate);
            LocalDate startOfWeek = CalendarUtils.startOfWeek(localDate);
            Intrinsics.checkNotNull(atDay);
            // Clamps the week to the month. If the month's 1st falls mid-week, the first header
            // starts on the 1st, not on the earlier week start; minDate likewise stops the last
            // week on the month's final day.
            LocalDate maxDate = maxDate(startOfWeek, atDay);
            Intrinsics.checkNotNull(localDate);
            LocalDate endOfWeek = CalendarUtils.endOfWeek(localDate);
            Intrinsics.checkNotNull(atEndOfMonth);
            LocalDate minDate = minDate(endOfWeek, atEndOfMonth);
            arrayList.add(new RowDescriptor.WeekHeaderRow(maxDate, minDate));
            LocalDate localDate2 = maxDate;
            while (!localDate2.isAfter(minDate)) {
                // A day missing from the map adds no rows, but its week header is still emitted,
                // which keeps the empty-state layout intact.
                List<? extends LeaveAgendaItem> list = map.get(localDate2);
                if (list != null) {
                    int i = 0;
                    for (Object obj : list) {
                        int i2 = i + 1;
                        // Guards the running index against wrapping past Integer.MAX_VALUE; the
                        // helper throws rather than letting a negative position through.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        LeaveAgendaItem leaveAgendaItem = (LeaveAgendaItem) obj;
                        // Each item becomes one row. It carries its day and id, the display name
                        // and surname joined with a single space, first/last flags from its
                        // position among that day's items, and the pay element description.
                        arrayList.add(new RowDescriptor.TeamLeaveRow(localDate2, leaveAgendaItem.getId(), CollectionsKt.joinToString(CollectionHelper.listOf(getDisplayName(leaveAgendaItem), leaveAgendaItem.getSurname()), " ", "", "", -1, "...", null), getItemFlags(i, list.size()), leaveAgendaItem.getPayElementDescription()));
                        i = i2;
                    }
                }
                localDate2 = localDate2.plusDays(1L);
                Intrinsics.checkNotNullExpressionValue(localDate2, "plusDays(...)");
            }
            // The cursor moves seven days and is passed through CalendarUtils.startOfWeek for the
            // next pass; once the new cursor's month differs from the target month, the loop ends.
            LocalDate nextWeek = localDate.plusDays(7L);
            Intrinsics.checkNotNullExpressionValue(nextWeek, "plusDays(...)");
            localDate = CalendarUtils.startOfWeek(nextWeek);
        }
        return arrayList;
    }

    /**
     * Uses a non-empty preferred name first. Otherwise the first names are split on spaces and
     * commas and only the first piece is kept, so both "Ann Marie" and "Ann,Marie" give "Ann".
     * Returns null when neither name is present.
     */
    private final String getDisplayName(LeaveAgendaItem leaveAgendaItem) {
        if (leaveAgendaItem.getPreferredName() != null && leaveAgendaItem.getPreferredName().length() > 0) {
            return leaveAgendaItem.getPreferredName();
        }
        if (leaveAgendaItem.getFirstNames() != null) {
            return CollectionsKt.first(new Regex("[ ,]").split(leaveAgendaItem.getFirstNames(), 0));
        }
        return null;
    }

    // Bit 1 marks the first item of a day, bit 2 the last one.
    private final int getItemFlags(int i, int i2) {
        // Worked values: a day with one item gives index 0 of size 1, so 1|2 = 3. With three items
        // the flags run 1, 0, 2.
        int i3 = i == 0 ? 1 : 0;
        if (i + 1 == i2) {
            return i3 | 2;
        }
        return i3;
    }

    /**
     * Returns the later date, or the second argument on a tie, which is the same day either way.
     */
    private final LocalDate maxDate(LocalDate localDate, LocalDate localDate2) {
        return !localDate.isAfter(localDate2) ? localDate2 : localDate;
    }

    /**
     * Returns the earlier date, again the second argument on a tie.
     */
    private final LocalDate minDate(LocalDate localDate, LocalDate localDate2) {
        return !localDate.isBefore(localDate2) ? localDate2 : localDate;
    }

    @Override
    public void attachView(DateNavigationView dateNavigationView) {
        Intrinsics.checkNotNullParameter(dateNavigationView, "view");
        this.view = dateNavigationView;
    }

    @Override
    public void detachView(DateNavigationView dateNavigationView) {
        Intrinsics.checkNotNullParameter(dateNavigationView, "view");
        // Clears the view only if it is the one attached, so a late detach from an older view
        // cannot drop a newer one.
        if (Intrinsics.areEqual(this.view, dateNavigationView)) {
            this.view = null;
        }
    }

    @Override
    public int getEmployeeId() {
        // Read from the settings repository on each call, with no copy kept here.
        return this.orgSettingsRepository.getEmployeeId();
    }

    @Override
    public List<RowDescriptor> getEmptyStateForDate(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        // With an empty map every day lookup misses, so the result holds only the week headers for
        // the date's month.
        return buildAgenda(MapsKt.emptyMap(), date);
    }

    @Override
    public void loadDataForDate(final Date date, final Function1 resultCallback) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(resultCallback, "callback");
        LeaveRequestRepository leaveRequestRepository = this.leaveRepository;
        // The repository is queried for the whole month containing date, by year and month
        // strings.
        String format = this.yearFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        String format2 = this.monthFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
        // Receives (map, error) from getTeamLeaves. An error is passed to the attached view
        // together with the callback. A non-null map is still processed afterwards, so one
        // response can do both.
        final class ResultHandler extends Lambda implements Function2 {
            ResultHandler() {
                super(2);
            }

            public final void handle(Map<String, ? extends List<? extends LeaveAgendaItem>> map, Error error) {
                if (error != null) {
                    DateNavigationView access$getView$p = AgendaPresenter.access$getView$p(AgendaPresenter.this);
                    if (access$getView$p != null) {
                        access$getView$p.showError(error, resultCallback);
                    }
                }
                if (map != null) {
                    // LinkedHashMap keeps the repository's key order; a key that does not fit
                    // isoFormatter's pattern makes LocalDate.parse throw.
                    LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
                    for (Map.Entry<String, ? extends List<? extends LeaveAgendaItem>> entry : map.entrySet()) {
                        linkedHashMap.put(LocalDate.parse(entry.getKey(), AgendaPresenter.access$getIsoFormatter$p(AgendaPresenter.this)), entry.getValue());
                    }
                    // The date captured from loadDataForDate, not the map's keys, decides which
                    // month is laid out, so leave dated outside that month never appears.
                    resultCallback.invoke(AgendaPresenter.access$buildAgenda(AgendaPresenter.this, linkedHashMap, date));
                }
            }

            @Override
            public Object invoke(Object o1, Object o2) {
                // Adapts the untyped Function2 call to handle and returns Unit, as Kotlin function
                // types expect.
                handle((Map) o1, (Error) o2);
                return Unit.INSTANCE;
            }
        }
        leaveRequestRepository.getTeamLeaves(format, format2, new ResultHandler());
    }

    @Override
    public void goToToday() {
        DateNavigationView dateNavigationView = this.view;
        // Navigation is forwarded only while a view is attached; otherwise the request is dropped.
        if (dateNavigationView != null) {
            dateNavigationView.goToToday();
        }
    }

    @Override
    public void setSelectedDate(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        DateNavigationView dateNavigationView = this.view;
        if (dateNavigationView != null) {
            dateNavigationView.goToDate(date);
        }
    }
}
