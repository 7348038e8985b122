/*
 * Loads all approver leave requests, caches them and renders a list filtered locally by status.
 * setLoading asks the repository for "All" requests, and LoadCallback stores the result in
 * leaveItems. setStatusFilter only changes statusFilter and re-renders from that cache. Rendering
 * goes through buildListItems: StatusMatchFilter keeps matching items and records each status it
 * sees, DateComparator sorts them, and the items are laid out by status under a filter row. Each
 * view call is skipped while no view is attached.
 */
package app.approver;

import app.payroll.LeaveStatus;
import app.repository.ApproverLeaveRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem;
import nz.co.evvano.kiosk.models.data.LeaveItem;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;

public final class ApproverLeaveListPresenterImpl implements LeaveFormView {
    private final ApproverLeaveRepository leaveRepository;
    /**
     * "All" turns off status filtering; any other value must equal an item's status exactly, case
     * included, for the item to be kept.
     */
    private String statusFilter = "Pending";
    /**
     * Last list the repository delivered; null until the first callback, and while it is null,
     * setStatusFilter renders nothing.
     */
    private List leaveItems;
    /**
     * Error already reported for the current load; it suppresses repeat reports and the empty
     * state, and is cleared by setLoading and after each render from the cache.
     */
    private Error loadError;
    private LeaveItemsView view;

    public ApproverLeaveListPresenterImpl(ApproverLeaveRepository leaveRepository) {
        Intrinsics.checkNotNullParameter(leaveRepository, "leaveRepository");
        this.leaveRepository = leaveRepository;
    }

    /**
     * StatusMatchFilter reads the filter through this on every match, so it sees the value current
     * at render time.
     */
    public static final String getStatusFilter(ApproverLeaveListPresenterImpl presenter) {
        return presenter.statusFilter;
    }

    private Map groupByStatus(List items, Set statuses) {
        // The sequence is lazy: the filter, and the status recording it does, runs only when the
        // loop below starts iterating, and sorting consumes the whole filtered input first.
        Sequence sortedItems = SequencesKt.sortedWith(
                SequencesKt.filter(
                        CollectionsKt.asSequence(items),
                        new StatusMatchFilter(statuses, this)
                ),
                new DateComparator()
        );
        Map groupedItems = new LinkedHashMap<>();
        for (Iterator iterator = sortedItems.iterator(); iterator.hasNext();) {
            Object item = iterator.next();
            LeaveItem leaveItem = (LeaveItem) item;
            String classifier;
            if (leaveItem instanceof ApproverLeaveRequestItem) {
                classifier = ((ApproverLeaveRequestItem) leaveItem).getStatus();
            } else {
                classifier = "unknown";
            }
            // LinkedHashMap keeps groups in first-seen order, and because items arrive sorted,
            // each group's list stays in ascending from-date order.
            Object group = groupedItems.get(classifier);
            if (group == null) {
                group = new ArrayList<>();
                groupedItems.put(classifier, group);
            }
            ((List) group).add(item);
        }
        return groupedItems;
    }

    private List buildListItems(List items) {
        ArrayList<Object> listItems = new ArrayList<>();
        // Starts from the five standard statuses; StatusMatchFilter adds any other status found in
        // the data, and the finished set is passed to setFilters as the filter choices.
        Set<String> statuses = SetsKt.mutableSetOf("Pending", "Approved", "Declined", "Cancelled", "Closed");
        String currentFilter = statusFilter;
        // Any non-empty input gets the filter row, even when no item then matches the filter.
        if (!items.isEmpty()) {
            listItems.add(new ListItemDescriptor.FilterRowDescriptor("FILTER BY:", currentFilter));
            Map<String, List> groupedItems = groupByStatus(items, statuses);
            // Sections follow LeaveStatus.getNames() order; a group whose key is not in that list
            // is not shown.
            for (Object status : LeaveStatus.getNames()) {
                List statusItems = groupedItems.get(status);
                if (statusItems != null && !statusItems.isEmpty()) {
                    Iterator iterator = statusItems.iterator();
                    while (iterator.hasNext()) {
                        LeaveItem item = (LeaveItem) iterator.next();
                        if (item instanceof ApproverLeaveRequestItem) {
                            listItems.add(new ListItemDescriptor.LeaveRequestDescriptor((ApproverLeaveRequestItem) item));
                        }
                    }
                }
            }
        } else if (loadError == null && view != null) {
            listItems.add(new ListItemDescriptor.EmptyStateDescriptor(null, 1, null));
        }
        // This runs after groupByStatus has consumed the sequence, so the set already holds the
        // statuses collected from the data.
        LeaveItemsView itemsView = view;
        if (itemsView != null) {
            itemsView.setFilters(statuses);
        }
        return listItems;
    }

    private void showFilteredItems() {
        if (leaveItems != null) {
            ArrayList clonedItems = new ArrayList<>(leaveItems.size());
            clonedItems.addAll(leaveItems);
            LeaveItemsView itemsView = view;
            if (itemsView != null) {
                itemsView.setLoadingIndicator(false);
            }
            itemsView = view;
            if (itemsView != null) {
                itemsView.showLeaveItems(buildListItems(clonedItems));
            }
            // This is reached only when there is a cache; while leaveItems is null the error stays
            // set and LoadCallback reports no further error until setLoading clears it.
            loadError = null;
        }
    }

    @Override
    public void detachView(Object view) {
        clearView((LeaveItemsView) view);
    }

    @Override
    public void attachView(Object view) {
        setView((LeaveItemsView) view);
    }

    @Override
    public void setLoading(boolean loading) {
        // The cached list is re-rendered before the loading indicator is switched on and the fetch
        // starts.
        if (leaveItems != null) {
            LeaveItemsView itemsView = view;
            if (itemsView != null) {
                itemsView.showLeaveItems(buildListItems(leaveItems));
            }
        }
        loadError = null;
        LeaveItemsView loadingView = view;
        if (loadingView != null) {
            loadingView.setLoadingIndicator(true);
        }
        // The fetch always uses "All", so a filter change never needs another request.
        leaveRepository.getLeaveRequests("All", new LoadCallback());
    }

    @Override
    public void setStatusFilter(String filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        statusFilter = filter;
        showFilteredItems();
    }
    /**
     * Repository callback taking (items, error); invoke casts both arguments and returns Unit as
     * Function2 requires.
     */
    private final class LoadCallback extends Lambda implements Function2 {
        LoadCallback() {
            super(2);
        }

        public final void onResult(List items, Error error) {
            // Whatever list arrives, including null alongside an error, replaces the cache.
            leaveItems = items;
            LeaveItemsView loading = view;
            if (loading != null) {
                loading.setLoadingIndicator(false);
            }
            // Only the first load error is reported to the view
            if (error != null && loadError == null) {
                loading = view;
                if (loading != null) {
                    loading.showGetError(error);
                }
                loadError = error;
            }
            // Rendering after the error check means buildListItems sees loadError set and shows no
            // empty state for a failed load.
            ApproverLeaveListPresenterImpl.this.showFilteredItems();
        }

        @Override
        public Object invoke(Object items, Object error) {
            onResult((List) items, (Error) error);
            return Unit.INSTANCE;
        }
    }

    public void setView(LeaveItemsView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    public void clearView(LeaveItemsView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view is cleared only when the detaching view equals the attached one, so a late
        // detach from a replaced view keeps the newer view.
        if (Intrinsics.areEqual(this.view, view)) {
            this.view = null;
        }
    }
}
