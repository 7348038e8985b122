/*
 * Presents the dashboard: it fetches a set of widgets, turns each widget into a tile descriptor,
 * sorts the tiles by type and passes them to the tile controller, whose adapter the attached view
 * shows. The fields widgets, loadError, submitState, selectedDate and selectedTimelogIds hold
 * shared state, and updateView rebuilds every tile from them each time it runs, so a change to any
 * of them appears only after the next updateView. attachView sets up the view and its title, and
 * load or retry then fetches the widgets. Day paging refetches people away only when the month
 * changes. submitDrafts sends the timelog ids that the most recent rebuild recorded.
 */
package app.leave;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.LocalDate;
import kotlin.text.StringsKt;
import kotlin.text.Regex;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.comparisons.ComparisonsKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import app.epoxy.DraftsSummaryModel.DraftsStatus;
import app.epoxy.LeaveBalancesModelBase;
import app.payroll.CollectionHelper;
import app.payroll.EventBus;
import app.payroll.LeaveStatus;
import app.repository.AccountRepository;
import app.repository.DateRangeRepository;
import app.repository.KioskSettingsRepository;
import app.repository.LeaveRequestRepository;
import app.repository.ProfileService;
import app.repository.TimelogRepository;
import com.airbnb.epoxy.EpoxyControllerAdapter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import nz.co.evvano.kiosk.list.controllers.DashboardTileController;
import nz.co.evvano.kiosk.models.data.LeaveBalance;
import nz.co.evvano.kiosk.models.data.LeaveRequestItem;
import nz.co.evvano.kiosk.models.data.UserProfile;
import nz.co.evvano.kiosk.models.data.Widgets;
import nz.co.evvano.kiosk.models.event.DashboardWidgetSubmitTimelogs;
import nz.co.evvano.kiosk.models.event.KioskDashboardSwitchToManager;

/**
 * Passes itself to its DashboardTileController as the callbacks, so tile taps come back to the
 * open and submit methods below.
 */
public final class DashboardPresenterImpl implements PresenterContract, DashboardTileController.Callbacks {
    private final KioskSettingsRepository orgSettingsRepository;
    private final ProfileService userInfoRepository;
    private final AccountRepository accountRepository;
    private final TimelogRepository timelogsRepository;
    private final DateRangeRepository dashboardRepository;
    private final LeaveRequestRepository leaveRepository;

    /**
     * Its adapter goes to the view in attachView, and updateView feeds it the sorted tiles.
     */
    private final DashboardTileController tileController;
    /**
     * When this is non-null, updateView shows this error tile alone in place of every widget tile.
     */
    private ItemDescriptor.ErrorItem loadError;
    /**
     * Replaced only when a fetch returns widgets, so after a failed refresh the previous widgets
     * are kept, although the error tile still hides them.
     */
    private Widgets widgets;
    /**
     * Null while no view is attached, so every view call below checks for null first.
     */
    private DashboardView view;
    /**
     * Starts as today and picks which day's people-away list the tile shows.
     */
    private LocalDate selectedDate;
    /**
     * Ids from the last Timelogs widget that buildWidgetItems processed. submitDrafts passes them
     * on, so it acts on what the tile last showed.
     */
    private List selectedTimelogIds;
    /**
     * Drawn into the timelogs tile. submitDrafts sets it to SUCCESS or FAILURE, and every
     * loadDashboard resets it to DRAFTS.
     */
    private DraftsStatus submitState;

    public DashboardPresenterImpl(DateRangeRepository dateRangeRepository, KioskSettingsRepository settingsRepository, ProfileService profileService, LeaveRequestRepository leaveRequestRepository, AccountRepository accountRepository2, TimelogRepository timelogRepository) {
        Intrinsics.checkNotNullParameter(dateRangeRepository, "dashboardRepository");
        Intrinsics.checkNotNullParameter(settingsRepository, "orgSettingsRepository");
        Intrinsics.checkNotNullParameter(profileService, "userInfoRepository");
        Intrinsics.checkNotNullParameter(leaveRequestRepository, "leaveRepository");
        Intrinsics.checkNotNullParameter(accountRepository2, "accountRepository");
        Intrinsics.checkNotNullParameter(timelogRepository, "timelogsRepository");
        this.dashboardRepository = dateRangeRepository;
        this.orgSettingsRepository = settingsRepository;
        this.userInfoRepository = profileService;
        this.leaveRepository = leaveRequestRepository;
        this.accountRepository = accountRepository2;
        this.timelogsRepository = timelogRepository;
        this.tileController = new DashboardTileController(this);
        this.selectedDate = LocalDate.now();
        this.selectedTimelogIds = CollectionsKt.emptyList();
        this.submitState = DraftsStatus.DRAFTS;
    }

    /**
     * Adds at most one descriptor per widget, in widget order, and skips widget kinds it does not
     * handle. It also records the timelog ids, which submitDrafts relies on.
     */
    private final List buildWidgetItems(Widgets widgets2) {
        List list = new ArrayList();
        for (Widgets.Widget widget : widgets2.getWidgets()) {
            if (widget instanceof Widgets.LeaveRequests) {
                Iterable leaveRequests = ((Widgets.LeaveRequests) widget).getLeaveRequests();
                Collection visibleRequests = new ArrayList();
                for (Object element : leaveRequests) {
                    LeaveRequestItem it = (LeaveRequestItem) element;
                    // Lower-cases with Locale.ROOT so the match does not depend on the device
                    // locale; "Approved" passes, while any status other than pending, approved or
                    // declined is dropped.
                    String lowerCase = it.getStatus().toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    if (Intrinsics.areEqual(lowerCase, "pending") || Intrinsics.areEqual(it.getStatus().toLowerCase(Locale.ROOT), "approved") || Intrinsics.areEqual(it.getStatus().toLowerCase(Locale.ROOT), "declined")) {
                        visibleRequests.add(element);
                    }
                }
                Collection entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(visibleRequests, 10));
                for (Object item : visibleRequests) {
                    LeaveRequestItem request = (LeaveRequestItem) item;
                    // The raw status is passed here, not the lower-cased one; an unknown code
                    // gives null and is shown as CLOSED.
                    LeaveStatus from = LeaveStatus.fromCode(request.getStatus());
                    if (from == null) {
                        from = LeaveStatus.CLOSED;
                    }
                    entries.add(new ItemDescriptor.MyLeaveItem.LeaveEntry(request.getLeaveFromDate(), request.getLeaveToDate(), request.getLeaveBalanceType().getName(), from));
                }
                ItemDescriptor.MyLeaveItem myLeaveItem = new ItemDescriptor.MyLeaveItem((List) entries);
                list.add(myLeaveItem);
            } else if (widget instanceof Widgets.Timelogs) {
                // Overwritten for each Timelogs widget, so if there are several, the last one's
                // ids are the ones submitted.
                this.selectedTimelogIds = ((Widgets.Timelogs) widget).getIds();
                Widgets.Timelogs timelogs = (Widgets.Timelogs) widget;
                list.add(new ItemDescriptor.TimelogsItem(timelogs.getIds().size(), timelogs.getStartDate(), timelogs.getEndDate(), this.submitState));
            } else if (widget instanceof Widgets.LeaveBalances) {
                // With balances switched off in the settings, the balances widget adds no tile at
                // all.
                if (this.orgSettingsRepository.getShowBalances()) {
                    // Always looks for Annual first and then Sick; listOfNotNull drops whichever
                    // is missing, so the tile has two, one or no tabs.
                    LeaveBalance[] leaveBalances = new LeaveBalance[2];
                    leaveBalances[0] = findLeaveBalance(((Widgets.LeaveBalances) widget).getLeaveBalances(), "Annual");
                    leaveBalances[1] = findLeaveBalance(((Widgets.LeaveBalances) widget).getLeaveBalances(), "Sick");
                    Iterable balances = CollectionsKt.listOfNotNull(leaveBalances);
                    Collection balanceItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(balances, 10));
                    for (Object balance : balances) {
                        balanceItems.add(toLeaveBalanceItem((LeaveBalance) balance));
                    }
                    ItemDescriptor.LeaveBalancesItem leaveBalancesItem = new ItemDescriptor.LeaveBalancesItem((List) balanceItems, ((Widgets.LeaveBalances) widget).getPayToDate());
                    list.add(leaveBalancesItem);
                }
            } else if (widget instanceof Widgets.Payslip) {
                list.add(new ItemDescriptor.LastPayslipItem(((Widgets.Payslip) widget).getTakeHomePay(), ((Widgets.Payslip) widget).getPayDate(), ((Widgets.Payslip) widget).getId()));
            } else if (widget instanceof Widgets.PeopleAway) {
                // Month has no leading zero and the day has two digits, so the key for the third
                // of March has month "3" and day "03"; the key must match this exact form to be
                // found.
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-M-dd", Locale.ENGLISH);
                // People away are keyed by the formatted date
                Iterable peopleAway = (List) ((Widgets.PeopleAway) widget).getAwayList().get(this.selectedDate.format(formatter));
                List names;
                if (peopleAway != null) {
                    names = new ArrayList(CollectionsKt.collectionSizeOrDefault(peopleAway, 10));
                    for (Object item : peopleAway) {
                        Widgets.PeopleAwayEntry entry = (Widgets.PeopleAwayEntry) item;
                        names.add(formatPersonName(entry.getFirstNames(), entry.getPreferredName(), entry.getSurname()));
                    }
                } else {
                    // A day with no entry still gets a people-away tile, just with no names.
                    names = CollectionsKt.emptyList();
                }
                list.add(new ItemDescriptor.PeopleAwayItem(this.selectedDate, names));
            }
        }
        return list;
    }

    /**
     * Returns the first balance in list order that matches. "Annual" accepts two balance names and
     * "Sick" accepts one; any other referenceType, or an empty list, gives null.
     */
    private final LeaveBalance findLeaveBalance(List<LeaveBalance> list, String referenceType) {
        for (LeaveBalance leaveBalance : list) {
            if (Intrinsics.areEqual(referenceType, "Annual") && (Intrinsics.areEqual(leaveBalance.getBalanceName(), "Annual Leave") || Intrinsics.areEqual(leaveBalance.getBalanceName(), "Annual Leave - Entitled"))) {
                return leaveBalance;
            }
            if (Intrinsics.areEqual(referenceType, "Sick") && Intrinsics.areEqual(leaveBalance.getBalanceName(), "Sick Leave")) {
                return leaveBalance;
            }
        }
        return null;
    }

    /**
     * Builds the display name from the preferred name, or, when that is null or blank, from the
     * first space-separated word of firstNames, followed by the surname; for example firstNames "A
     * B" and surname "C" give "A C".
     */
    private final String formatPersonName(String firstNames, String preferredName, String surname) {
        if (preferredName == null || StringsKt.isBlank(preferredName)) {
            // No preferred name: use the first of the first names
            List parts;
            String firstName;
            if (firstNames != null && (parts = StringsKt.split(firstNames, new String[]{" "}, false, 0)) != null) {
                firstName = (String) CollectionsKt.firstOrNull(parts);
            } else {
                firstName = null;
            }
            return CollectionsKt.joinToString(CollectionHelper.listOf((CharSequence[]) new String[]{firstName, surname}), " ", "", "", -1, "...", null);
        }
        return CollectionsKt.joinToString(CollectionHelper.listOf((CharSequence[]) new String[]{preferredName, surname}), " ", "", "", -1, "...", null);
    }

    /**
     * Each load first resets the submit banner to DRAFTS and clears the previous error. force is
     * true only from retry, and that path alone shows an error dialog; a plain load shows only the
     * error tile.
     */
    private final void loadDashboard(final boolean force) {
        this.submitState = DraftsStatus.DRAFTS;
        this.loadError = null;
        Widgets current = this.widgets;
        // The spinner appears only when there is nothing to show yet or the load was forced, so a
        // background refresh keeps the current tiles visible.
        if (current == null || current.getWidgets().isEmpty() || force) {
            DashboardView dashboardView = this.view;
            if (dashboardView != null) {
                dashboardView.showLoading(true);
            }
        }
        Function2 callback = new Function2() {
            public final void onResult(Widgets w, Error error) {
                if (w != null) {
                    DashboardPresenterImpl.this.widgets = w;
                }
                if (error != null) {
                    if (force) {
                        DashboardView dashboardView = DashboardPresenterImpl.this.view;
                        if (dashboardView != null) {
                            dashboardView.showError(error);
                        }
                    }
                    // Recorded even when widgets also arrived, and it then hides them until the
                    // next load clears it.
                    DashboardPresenterImpl.this.loadError = new ItemDescriptor.ErrorItem(error);
                }
                // Redraws and hides the spinner for success and failure alike, including when
                // showLoading(true) was never called.
                DashboardPresenterImpl.this.updateView();
                DashboardView dashboardView = DashboardPresenterImpl.this.view;
                if (dashboardView != null) {
                    dashboardView.showLoading(false);
                }
            }

            @Override
            public Object invoke(Object result, Object error) {
                onResult((Widgets) result, (Error) error);
                return Unit.INSTANCE;
            }
        };
        this.dashboardRepository.getWidgets(callback);
    }

    /**
     * Sets the greeting title from the profile. A failed fetch or a null profile leaves the title
     * as it is.
     */
    private final void loadUserTitle() {
        Function2 callback = new Function2() {
            public final void onResult(UserProfile profile, Error error) {
                if (profile != null) {
                    DashboardView dashboardView = DashboardPresenterImpl.this.view;
                    if (dashboardView != null) {
                        // Preferred name, else the first of the first names, else the surname
                        dashboardView.showDashboardTitle(!(profile.getPreferredName() == null || StringsKt.isBlank(profile.getPreferredName())) ? profile.getPreferredName() : (!(profile.getFirstNames() == null || StringsKt.isBlank(profile.getFirstNames())) ? (String) CollectionsKt.first(new Regex("[ ,]").split(profile.getFirstNames(), 0)) : !(profile.getSurname() == null || StringsKt.isBlank(profile.getSurname())) ? profile.getSurname() : ""));
                    }
                }
            }

            @Override
            public Object invoke(Object result, Object error) {
                onResult((UserProfile) result, (Error) error);
                return Unit.INSTANCE;
            }
        };
        this.userInfoRepository.getProfile(callback);
    }

    private final LeaveBalancesModelBase.TabContainer toLeaveBalanceItem(LeaveBalance balance) {
        // The match is case-sensitive: "Annual Leave - Entitled" gets the tab label "Annual
        // Leave", and every other name is labelled "Sick Leave". The full balance name is passed
        // as the last argument.
        return new LeaveBalancesModelBase.TabContainer(StringsKt.startsWith(balance.getBalanceName(), "Annual Leave", false) ? "Annual Leave" : "Sick Leave", balance.getHours(), balance.getDays(), balance.getBalanceName());
    }

    private final void updateView() {
        ItemDescriptor.ErrorItem errorItem = this.loadError;
        Widgets it = this.widgets;
        // The tiles are rebuilt from scratch on every call, which also refreshes
        // selectedTimelogIds as a side effect.
        Collection items = it == null ? null : buildWidgetItems(it);
        if (items == null) {
            items = CollectionsKt.emptyList();
        }
        // A load error replaces all widgets
        if (errorItem != null) {
            items = CollectionsKt.listOf(errorItem);
        }
        // Sorting by descriptor type sets the tile order whatever the order of the widgets;
        // sortedWith is stable, so tiles of equal type keep their widget order.
        List sortedWith = CollectionsKt.sortedWith(items, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return ComparisonsKt.compareValues(((ItemDescriptor) lhs).getType(), ((ItemDescriptor) rhs).getType());
            }
        });
        this.tileController.setWidgets(sortedWith);
        DashboardView dashboardView = this.view;
        if (dashboardView != null) {
            // The page dots are shown only when there is more than one tile; a single error tile
            // hides them.
            dashboardView.setDotsVisible(items.size() > 1);
        }
    }

    /**
     * When the month value is equal for the current and the new date, only selectedDate changes and no request
     * is made. Otherwise, selectedDate moves only once the fetch returns data.
     */
    private final void loadPeopleAway(final LocalDate date) {
        // Only the month number is compared. Because the date moves one day at a time, a match
        // means the day is still in the month already loaded, and its map is reused.
        if (this.selectedDate.getMonthValue() == date.getMonthValue()) {
            this.selectedDate = date;
            updateView();
            return;
        }
        Function2 callback = new Function2() {
            public final void onResult(Widgets.PeopleAway peopleAway, Error error) {
                if (peopleAway != null) {
                    // selectedDate moves only when data arrives, so after a failed fetch the tile
                    // stays on the old day.
                    DashboardPresenterImpl.this.selectedDate = date;
                    Widgets current = DashboardPresenterImpl.this.widgets;
                    Iterable currentWidgets;
                    List updatedWidgets;
                    if (current != null && (currentWidgets = current.getWidgets()) != null) {
                        updatedWidgets = new ArrayList(CollectionsKt.collectionSizeOrDefault(currentWidgets, 10));
                        for (Object item : currentWidgets) {
                            Widgets.Widget widget = (Widgets.Widget) item;
                            // Each PeopleAway widget is swapped for the fetched one and the other
                            // widgets keep their place. With no widgets loaded, nothing is stored,
                            // but the date still moves.
                            if (widget instanceof Widgets.PeopleAway) {
                                widget = peopleAway;
                            }
                            updatedWidgets.add(widget);
                        }
                    } else {
                        updatedWidgets = null;
                    }
                    if (updatedWidgets != null) {
                        DashboardPresenterImpl.this.widgets = new Widgets(updatedWidgets);
                    }
                }
                if (error != null) {
                    DashboardView dashboardView = DashboardPresenterImpl.this.view;
                    if (dashboardView != null) {
                        dashboardView.showError(error);
                    }
                }
                // Redraws even on error, so the error dialog and the unchanged tiles appear
                // together.
                DashboardPresenterImpl.this.updateView();
            }

            @Override
            public Object invoke(Object result, Object error) {
                onResult((Widgets.PeopleAway) result, (Error) error);
                return Unit.INSTANCE;
            }
        };
        this.dashboardRepository.getPeopleAway(date, callback);
    }

    /**
     * Clears the view only when it is the one attached, so a late detach of an old view cannot
     * drop a newer one.
     */
    public void clearView(DashboardView dashboardView) {
        Intrinsics.checkNotNullParameter(dashboardView, "view");
        if (Intrinsics.areEqual(this.view, dashboardView)) {
            this.view = null;
        }
    }

    @Override
    public void detachView(DashboardView nView) {
        clearView(nView);
    }

    @Override
    public void attachView(DashboardView dashboardView) {
        Intrinsics.checkNotNullParameter(dashboardView, "view");
        this.view = dashboardView;
        if (dashboardView != null) {
            // Hands over the tile controller's adapter so the view shows the tiles that updateView
            // sets.
            EpoxyControllerAdapter adapter = this.tileController.getAdapter();
            Intrinsics.checkNotNullExpressionValue(adapter, "getAdapter(...)");
            dashboardView.setAdapter(adapter);
        }
        // Quick leave needs both kiosk leave requests enabled and a quick sick leave setting
        // present. The last flag is true only for account counts above 1.
        dashboardView.configureView(this.orgSettingsRepository.isTimelogEnabled(), this.orgSettingsRepository.enableKioskLeaveRequest() && this.orgSettingsRepository.getQuickSickLeave() != null, this.accountRepository.getAccountCount() > 1);
        // Only the title is loaded here; the widgets wait for load() or retry().
        loadUserTitle();
    }

    @Override
    public void openLeaveRequests() {
        DashboardView dashboardView = this.view;
        if (dashboardView != null) {
            dashboardView.showLeaveRequests();
        }
    }

    @Override
    public void onPreviousDayClick() {
        // Moves the people-away date back one day. onNextDayClick moves it forward one day.
        LocalDate minusDays = this.selectedDate.minusDays(1L);
        Intrinsics.checkNotNullExpressionValue(minusDays, "minusDays(...)");
        loadPeopleAway(minusDays);
    }

    @Override
    public void switchToManager() {
        // The event is posted before the org account is selected.
        EventBus.INSTANCE.post(new KioskDashboardSwitchToManager());
        this.accountRepository.selectOrgAccount();
    }

    @Override
    public void openPayslip(int id) {
        DashboardView dashboardView = this.view;
        if (dashboardView != null) {
            dashboardView.showLastPayslipDetail(id);
        }
    }

    @Override
    public void submitDrafts() {
        // An error sets FAILURE. A non-empty id list posts the submit event and sets SUCCESS. A
        // null or empty result with no error leaves the state unchanged. The banner lasts until
        // the next loadDashboard resets it to DRAFTS.
        Function2 callback = new Function2() {
            public final void onResult(List updatedIds, Error error) {
                if (error != null) {
                    DashboardPresenterImpl.this.submitState = DraftsStatus.FAILURE;
                } else if (!(updatedIds == null || updatedIds.isEmpty())) {
                    EventBus.INSTANCE.post(new DashboardWidgetSubmitTimelogs());
                    DashboardPresenterImpl.this.submitState = DraftsStatus.SUCCESS;
                }
                DashboardPresenterImpl.this.updateView();
            }

            @Override
            public Object invoke(Object result, Object error) {
                onResult((List) result, (Error) error);
                return Unit.INSTANCE;
            }
        };
        // These are the ids recorded by the last rebuild. If no Timelogs widget has been processed
        // yet, the list is the empty one set in the constructor.
        this.timelogsRepository.submitTimelogs(this.selectedTimelogIds, callback);
    }

    @Override
    public void retry() {
        // A forced load shows the spinner and, on failure, an error dialog as well.
        loadDashboard(true);
    }

    @Override
    public void onSubmitTimelogsClick() {
        // With no widgets loaded, nothing happens. With widgets loaded but no Timelogs among them,
        // the search throws NoSuchElementException.
        Widgets it = this.widgets;
        Iterable currentWidgets = it == null ? null : it.getWidgets();
        Object timelogsWidget = null;
        if (currentWidgets != null) {
            // The first timelogs widget; there must be one
            Iterator iterator = currentWidgets.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                Object element = iterator.next();
                if (element instanceof Widgets.Timelogs) {
                    timelogsWidget = element;
                    break;
                }
            }
        }
        Widgets.Timelogs timelogs = (Widgets.Timelogs) timelogsWidget;
        if (timelogs != null) {
            DashboardView dashboardView = this.view;
            if (dashboardView != null) {
                // The dialog shows the period, the number of timelogs and the hours of the first
                // Timelogs widget.
                dashboardView.showTimelogsConfirmationDialog(timelogs.getStartDate(), timelogs.getEndDate(), timelogs.getIds().size(), timelogs.getHours());
            }
        }
    }

    @Override
    public void onNextDayClick() {
        LocalDate plusDays = this.selectedDate.plusDays(1L);
        Intrinsics.checkNotNullExpressionValue(plusDays, "plusDays(...)");
        loadPeopleAway(plusDays);
    }

    @Override
    public void openLeaveCalendar() {
        DashboardView dashboardView = this.view;
        if (dashboardView != null) {
            dashboardView.showLeaveCalendar();
        }
    }

    @Override
    public void openWidgetDetails() {
        DashboardView dashboardView = this.view;
        if (dashboardView != null) {
            // The flag tells the balances screen whether kiosk leave requests are enabled.
            dashboardView.showBalances(this.orgSettingsRepository.enableKioskLeaveRequest());
        }
    }

    @Override
    public void openTimelogs() {
        DashboardView dashboardView = this.view;
        if (dashboardView != null) {
            dashboardView.showTimelogs();
        }
    }

    @Override
    public void load() {
        // An unforced load keeps the current tiles on screen while fetching, and reports errors
        // only as a tile.
        loadDashboard(false);
    }
}
