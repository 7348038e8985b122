/*
 * Presenter for a pay-period timelog screen that merges timelogs, leave requests and leave history
 * into per-day rows and pushes them to the attached view and a date strip controller. Attaching
 * fetches the settings when they are absent and then loads the period. Each of the three
 * repository responses stores its own part and rebuilds the whole day list, so rows appear once
 * timelogs arrive and gain leave entries as leave data lands, in any order. The period bounds, the
 * selected position and the settings are shared between these callbacks and the view events.
 * Submitting collects draft ids and hands them to SubmitCallback, which reloads the period.
 */
package app.leave;

import org.threeten.bp.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import com.airbnb.epoxy.EpoxyControllerAdapter;

import app.payroll.CalendarUtils;
import app.payroll.EventBus;
import app.repository.KioskSettingsRepository;
import app.repository.LeaveRequestRepository;
import app.repository.TimelogRepository;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import nz.co.evvano.kiosk.list.controllers.TimelogsDateController;
import nz.co.evvano.kiosk.models.data.LeaveHistoryItem;
import nz.co.evvano.kiosk.models.data.LeaveRequestItem;
import nz.co.evvano.kiosk.models.data.Timelog;
import nz.co.evvano.kiosk.models.data.TimelogActivity;
import nz.co.evvano.kiosk.models.data.TimelogSettingPayFrequency;
import nz.co.evvano.kiosk.models.data.TimelogSettings;
import nz.co.evvano.kiosk.models.data.Timelogs;
import nz.co.evvano.kiosk.models.data.TimelogsData;
import nz.co.evvano.kiosk.models.event.NonFatalErrorEvent;

public final class TimelogsPresenter implements TimelogEntryView, TimelogsDateController.Callbacks {
    /**
     * Latest loaded pay period; null until the first successful load, and while it is null both
     * the rebuild and the draft scan return early or come back empty.
     */
    private TimelogsData data;
    private TimelogView view;
    private TimelogSettings settings;

    private final KioskSettingsRepository orgSettingsRepo;
    private final TimelogRepository timelogsRepo;
    private final LeaveRequestRepository leaveRepo;
    private final TimelogsDateController dateController;

    /**
     * Current pay period bounds; each successful timelog load replaces them with the period
     * returned in the data.
     */
    private Date startDate;
    private Date endDate;
    private Date selectedDate;
    /**
     * Index of the chosen day in the loaded day list, or -1 to let showTimelogs pick today or the
     * period start.
     */
    private int selectedPosition;
    private List<LeaveRequestItem> leaveRequests;
    private List<LeaveHistoryItem> leaveHistory;
    /**
     * Set through setBusy; while true, detaching keeps the current period instead of resetting it
     * to the settings' pay period.
     */
    private boolean busy;
    /**
     * Makes sure the model-build listener is added to the date controller only once across
     * repeated attaches.
     */
    private boolean dateListenerAdded;

    public TimelogsPresenter(
        KioskSettingsRepository orgSettingsRepository,
        TimelogRepository timelogsRepository,
        LeaveRequestRepository leaveRepository
    ) {
        this.orgSettingsRepo = orgSettingsRepository;
        this.timelogsRepo = timelogsRepository;
        this.leaveRepo = leaveRepository;
        this.dateController = new TimelogsDateController(this);
        // One shared instance, so both dates compare equal until a pay period has been loaded
        this.endDate = this.startDate = new Date();
        this.selectedPosition = -1;
        this.leaveRequests = CollectionsKt.emptyList();
        this.leaveHistory = CollectionsKt.emptyList();
    }

    /**
     * Gives the view the date controller's adapter, then loads the period. Settings are fetched
     * only when absent, and a detach always clears them, so each attach after a detach fetches
     * them again.
     */
    public void onAttach(TimelogView view) {
        this.view = view;
        if (view != null) {
            EpoxyControllerAdapter adapter = dateController.getAdapter();
            view.setDateAdapter(adapter);
        }
        if (this.settings == null) {
            timelogsRepo.getSettings(new Function2<TimelogSettings, Error, Unit>() {
                @Override
                public Unit invoke(TimelogSettings settings, Error error) {
                    if (settings != null) {
                        TimelogsPresenter.this.settings = settings;
                        // No pay period loaded yet, so fall back to the one from the settings
                        if (Objects.equals(startDate, endDate)) {
                            TimelogSettingPayFrequency freq = settings.getPayFrequency();
                            if (freq != null) {
                                // The settings' paid-from and paid-to only seed this first
                                // request; the period inside the returned data then becomes
                                // startDate and endDate.
                                loadTimelogs(freq.getPaidFrom(), freq.getPaidTo(), null);
                                updatePayCycle(freq.getPaidFrom(), freq.getPaidTo());
                            }
                        } else {
                            loadTimelogs(startDate, endDate, null);
                            updatePayCycle(startDate, endDate);
                        }
                    }
                    // An error is shown only if a view is still attached when the response
                    // arrives.
                    if (error != null && TimelogsPresenter.this.view != null) TimelogsPresenter.this.view.showError(error);
                    return Unit.INSTANCE;
                }
            });
        } else {
            loadTimelogs(startDate, endDate, null);
            updatePayCycle(startDate, endDate);
        }
        final TimelogsPresenter self = this;
        if (!dateListenerAdded) {
            dateListenerAdded = true;
            // After each model build, the date strip is scrolled to the selected day, but only
            // when a day is selected and a view is attached.
            dateController.addModelBuildListener(model -> {
                if (self.selectedPosition >= 0 && self.view != null) {
                    self.view.setDateViewScrollPosition(self.selectedPosition);
                }
            });
        }
    }

    /**
     * Only the attached view can detach. Unless busy, the period is reset to the settings' pay
     * period so the next attach loads that one. Settings are cleared either way.
     */
    public void onDetach(TimelogView view) {
        if (Objects.equals(this.view, view)) {
            this.view = null;
            if (!busy) {
                TimelogSettings settings = this.settings;
                if (settings != null) {
                    TimelogSettingPayFrequency freq = settings.getPayFrequency();
                    if (freq != null) {
                        startDate = freq.getPaidFrom();
                        endDate = freq.getPaidTo();
                    }
                }
            }
            this.settings = null;
        }
    }

    /**
     * Starts up to three independent requests: timelogs always, and leave requests or leave
     * history only when the kiosk settings enable each one. The drafts flag goes straight to the
     * repository; this class passes null, false or true.
     */
    void loadTimelogs(Date startDate, Date endDate, Boolean drafts) {
        timelogsRepo.getTimelogs(startDate, endDate, drafts, new Function2<TimelogsData, Error, Unit>() {
            @Override
            public Unit invoke(TimelogsData data, Error error) {
                if (data != null) {
                    // The period returned in the data overrides the one requested, so later
                    // reloads use these bounds.
                    TimelogsPresenter.this.startDate = data.getPayrollFrequency().getPaidFrom();
                    TimelogsPresenter.this.endDate = data.getPayrollFrequency().getPaidTo();
                    TimelogsPresenter.this.data = data;
                    buildTimelogDays();
                }
                if (error != null && view != null) view.showError(error);
                return Unit.INSTANCE;
            }
        });

        if (orgSettingsRepo.enableKioskLeaveRequest()) {
            leaveRepo.getLeaveRequestsPage(new Function2<List<LeaveRequestItem>, Error, Unit>() {
                @Override
                public Unit invoke(List<LeaveRequestItem> items, Error error) {
                    // A failed leave request fetch is ignored: the previous list stays and no
                    // error is shown; the same holds for leave history below.
                    if (items != null) {
                        TimelogsPresenter.this.leaveRequests = items;
                        buildTimelogDays();
                    }
                    return Unit.INSTANCE;
                }
            });
        }
        if (orgSettingsRepo.displayLeaveHistory()) {
            leaveRepo.getLeaveHistory(new Function2<List<LeaveHistoryItem>, Error, Unit>() {
                @Override
                public Unit invoke(List<LeaveHistoryItem> items, Error error) {
                    if (items != null) {
                        TimelogsPresenter.this.leaveHistory = items;
                        buildTimelogDays();
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Gathers the ids of every timelog whose status is exactly "Draft", day by day in load order;
     * the list is empty when nothing is loaded.
     */
    private List<Integer> collectDraftIds() {
        List<Integer> result = new ArrayList<>();
        TimelogsData d = data;
        if (d == null) return result;
        for (Timelogs day : d.getDays()) {
            Iterable<Timelog> logs = day.getTimelogs();
            ArrayList<Timelog> filtered = new ArrayList<>();
            for (Timelog l : logs) {
                if (Objects.equals(l.getStatus(), "Draft")) filtered.add(l);
            }
            for (Timelog l : filtered) result.add(l.getId());
        }
        return result;
    }

    /**
     * Builds one TimelogDay per loaded day, holding its timelogs, then matching leave requests,
     * then matching leave history, with a null day total shown as 0. The leave lists start empty,
     * so this also works before any leave data arrives.
     */
    private void buildTimelogDays() {
        TimelogsData current = this.data;
        if (current == null) return;
        Iterable<Timelogs> days = current.getDays();
        ArrayList<TimelogDay> days_local
            = new ArrayList<TimelogDay>(CollectionsKt.collectionSizeOrDefault(days, 10));
        
        for (Timelogs day : days) {
            Iterable<LeaveRequestItem> requests = leaveRequests;
            ArrayList<LeaveRequestItem> matched = new ArrayList<>();
            for (LeaveRequestItem r : requests) {
                // An item with an end date matches any day from its start to its end inclusive,
                // compared as full timestamps. An item without one matches by local date only, so
                // a request dated Tuesday 15:00 with no end still lands on Tuesday's row.
                boolean inRange = r.getLeaveToDate() != null
                    ? RangesKt.rangeTo(r.getLeaveFromDate(), r.getLeaveToDate()).contains(day.getDay())
                    : Objects.equals(CalendarUtils.toLocalDate(day.getDay()), CalendarUtils.toLocalDate(r.getLeaveFromDate()));
                // Only Pending, Approved and Closed requests are shown; a request with any other
                // status is left out.
                if (inRange && (Objects.equals(r.getStatus(), "Pending") || Objects.equals(r.getStatus(), "Approved") || Objects.equals(r.getStatus(), "Closed"))) {
                    matched.add(r);
                }
            }
            Collection<LeaveListItem.LeaveEntry> leaves =
                new ArrayList<LeaveListItem.LeaveEntry>(CollectionsKt.collectionSizeOrDefault(matched, 10));
            for (LeaveRequestItem item : matched) {
                leaves.add(new LeaveListItem.LeaveEntry(item.getRequestId(), item.getLeaveBalanceType().getName()));
            }
            Iterable<LeaveHistoryItem> history = leaveHistory;
            ArrayList<LeaveHistoryItem> historyMatched = new ArrayList<>();
            for (LeaveHistoryItem h : history) {
                boolean inRange = h.getToDate() != null
                    ? RangesKt.rangeTo(h.getFromDate(), h.getToDate()).contains(day.getDay())
                    : Objects.equals(CalendarUtils.toLocalDate(day.getDay()), CalendarUtils.toLocalDate(h.getFromDate()));
                if (inRange) historyMatched.add(h);
            }
            Collection<LeaveListItem.LeaveEntry> leaveEntries =
                new ArrayList<LeaveListItem.LeaveEntry>(CollectionsKt.collectionSizeOrDefault(historyMatched, 10));

            for (LeaveHistoryItem item : historyMatched) {
                // History items are added with -1 in place of a request id.
                leaveEntries.add(new LeaveListItem.LeaveEntry(-1, item.getLeaveBalanceType().getName()));
            }

            Iterable<Timelog> logs = day.getTimelogs();
            Collection<LeaveListItem.TimelogEntry> logItems =
                new ArrayList<LeaveListItem.TimelogEntry>(CollectionsKt.collectionSizeOrDefault(logs, 10));

            for (Timelog t : logs) {
                logItems.add(new LeaveListItem.TimelogEntry(t.getId(), t));
            }
            List<LeaveListItem> listItems = CollectionsKt.plus(CollectionsKt.plus(logItems, leaves), leaveEntries);
            Double total = day.getTotal();
            days_local.add(new TimelogDay(day.getDay(), total == null ? 0 : total, listItems));
        }

        showTimelogs(current, days_local);
    }

    /**
     * Chooses the page to show and pushes the rows, draft count, date range, total hours and page
     * position to the view, then clears the loading indicator.
     */
    private void showTimelogs(TimelogsData data, List<TimelogDay> days) {
        Date selectDate = new Date();
        int pagerPosition;
        Date targetDate;
        // A missing or out-of-range selection falls back to today if today lies strictly inside
        // the period, otherwise to the period start. The code then finds that day by local date;
        // if no day matches, the position stays -1. For a period from the 1st to the 14th with
        // today the 5th, it selects the index of the 5th.
        if (selectedPosition < 0 || selectedPosition >= data.getDays().size()) {
            targetDate = startDate.before(selectDate) && endDate.after(selectDate) ? selectDate : startDate;
            Object targetLocal = CalendarUtils.toLocalDate(targetDate);
            int idx = 0;
            pagerPosition = -1;
            Iterator<Timelogs> iter = data.getDays().iterator();
            while (iter.hasNext()) {
                Object dayLocal = CalendarUtils.toLocalDate(iter.next().getDay());
                if (Objects.equals(dayLocal, targetLocal)) { pagerPosition = idx; break; }
                ++idx;
            }
        } else {
            pagerPosition = selectedPosition;
            targetDate = data.getDays().get(pagerPosition).getDay();
        }

        int draftCount = 0;
        for (Timelogs day : data.getDays()) {
            List<Timelog> timelogs = day.getTimelogs();
            // Days with no timelogs are skipped, and the overflow check throws if a day's draft
            // count wraps past Integer.MAX_VALUE.
            if (timelogs instanceof Collection && timelogs.isEmpty()) continue;
            int dayDraftCount = 0;
            for (Timelog t : timelogs) {
                if (Objects.equals(t.getStatus(), "Draft")) {
                    ++dayDraftCount;
                    if (dayDraftCount < 0) CollectionsKt.throwCountOverflow();
                }
            }
            draftCount += dayDraftCount;
        }

        selectedDate = targetDate;
        // The date controller is updated whether or not a view is attached; only the view calls
        // below are guarded.
        dateController.setTimelogDays(days);
        dateController.setSelectedDate(targetDate);
        if (view != null) view.displayTimelogs(days);
        if (view != null) view.setDraftCount(draftCount);
        if (view != null) view.setDateRange(data.getPayrollFrequency().getPaidFrom(), data.getPayrollFrequency().getPaidTo());
        if (view != null) {
            Double total = data.getTotal();
            // A null period total is shown as "0.0"; any other total uses Double.toString, for
            // example 37.5.
            view.setPayCycleHours(total == null ? "0.0" : total.toString());
        }
        if (view != null) view.setViewPagerPosition(pagerPosition, false);
        if (view != null) view.setLoadingIndicator(false);
    }

    /**
     * Sends the cycle length in days, counting both ends: from the 1st to the 14th is 13 days
     * between the dates, plus 1, so 14.
     */
    private void updatePayCycle(Date startDate, Date endDate) {
        Duration diff = Duration.between(CalendarUtils.toPeriodDate(startDate), CalendarUtils.toPeriodDate(endDate));
        if (view != null) view.setPayCycle(diff.toDays() + 1L);
    }

    @Override
    public void attachView(Object view) { this.onAttach((TimelogView)view); }
    @Override
    public void detachView(Object view) { this.onDetach((TimelogView)view); }
    @Override
    public void setBusy(boolean busy) { this.busy = busy; }
    @Override
    public void reload() { loadTimelogs(startDate, endDate, null); }
    /**
     * Both reloads clear the selection so the page goes back to today or the period start; they
     * differ only in the drafts flag, false or true.
     */
    @Override
    public void reloadTimelogs() { selectedPosition = -1; loadTimelogs(startDate, endDate, false); }
    @Override
    public void reloadDrafts() { selectedPosition = -1; loadTimelogs(startDate, endDate, true); }

    @Override
    public void openTimelogDay(int position) {
        TimelogsData d = data;
        if (d == null) return;
        if (position <= d.getDays().size() - 1) {
            Timelogs day = d.getDays().get(position);
            selectedPosition = position;
            selectedDate = day.getDay();
            dateController.setSelectedDate(day.getDay());
            if (view != null) view.setViewPagerPosition(position, true);
        } else {
            if (view != null) view.showTextError("Error selecting day.");
            loadTimelogs(startDate, endDate, null);
            updatePayCycle(startDate, endDate);
        }
    }

    @Override
    public void setSelectedDate2(Date date, int position) {
        selectedPosition = position;
        selectedDate = date;
        dateController.setSelectedDate(date);
    }

    @Override
    public void openCreateTimelog() {
        TimelogSettings s = settings;
        if (s == null) return;
        Iterable<TimelogActivity> activities = s.getActivities();
        ArrayList options = new ArrayList(CollectionsKt.collectionSizeOrDefault(activities, 10));
        for (TimelogActivity activity : activities) {
            options.add(new Pair(activity.getId(), activity.getCode()));
        }
        if (selectedDate == null) return;
        if (view != null) view.showCreateTimelog(s.getParameters().getTimelogsStartEndDate(), options, selectedDate);
    }

    @Override
    public void submitTimelogs() {
        List<Integer> draftIds = collectDraftIds();
        if (!draftIds.isEmpty()) {
            timelogsRepo.submitTimelogs(draftIds, new SubmitCallback(draftIds, this));
        } else {
            EventBus.INSTANCE.post(new NonFatalErrorEvent(new Error("No Draft timelogs found to submit"), null, 2, null));
            if (view != null) view.showError(new Error("Tried to submit pending timelogs but none were found"));
        }
    }

    /**
     * Static accessors that SubmitCallback uses to read the view and the period bounds.
     */
    public static final TimelogView getView(TimelogsPresenter presenter) { return presenter.view; }

    public static final Date getStartDate(TimelogsPresenter presenter) { return presenter.startDate; }

    public static final Date getEndDate(TimelogsPresenter presenter) { return presenter.endDate; }
}
