/*
 * Loads leave requests and, when the org setting allows, leave history through repository
 * callbacks, then merges them into one cached list and renders it as rows grouped by status.
 * loadLeaves resets the load state and starts both fetches. Each callback stores its half and
 * calls showMergedItems, which merges only when both halves are non-null and then clears them.
 * buildRows filters through FilterPredicate, which also collects the filter labels that are sent
 * to the view. A successful delete reloads with refresh true.
 */
package app.leave;

import kotlin.sequences.SequencesKt;
import kotlin.collections.SetsKt;
import okhttp3.ResponseBody;
import app.payroll.EventBus;
import app.repository.KioskSettingsRepository;
import app.repository.LeaveRequestRepository;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

import nz.co.evvano.kiosk.models.data.LeaveHistoryItem;
import nz.co.evvano.kiosk.models.data.LeaveItem;
import nz.co.evvano.kiosk.models.data.LeaveRequestItem;
import nz.co.evvano.kiosk.models.event.DeleteLeaveEvent;

public final class LeavePresenter implements LeaveRequestView2 {
   private LeaveListView view;
   private final LeaveRequestRepository leaveRepository;
   private final KioskSettingsRepository orgSettingsRepository;
   private List<? extends LeaveItem> leaveRequests;
   private List<LeaveHistoryItem> leaveHistory;
   /**
    * Kept after each merge, so loadLeaves(false) can redraw it without fetching.
    */
   private List<? extends LeaveItem> combinedItems;
   /**
    * First error of the current load. It keeps later callbacks from showing a second error, and it
    * suppresses the empty-state row.
    */
   private Error loadError;

   public LeavePresenter(LeaveRequestRepository leaveRepository, KioskSettingsRepository orgSettingsRepository) {
      Intrinsics.checkNotNullParameter(leaveRepository, "leaveRepository");
      Intrinsics.checkNotNullParameter(orgSettingsRepository, "orgSettingsRepository");
      this.leaveRepository = leaveRepository;
      this.orgSettingsRepository = orgSettingsRepository;
   }

   // Gives FilterPredicate access to the attached view.
   public static final LeaveListView getCurrentView(LeavePresenter presenter) {
      return presenter.view;
   }

   public void setView(LeaveListView view) {
      Intrinsics.checkNotNullParameter(view, "view");
      this.view = view;
   }

   /**
    * The view is cleared only when it is the one attached, so a late detach from an old view
    * leaves a newer one in place.
    */
   public void clearView(LeaveListView view) {
      Intrinsics.checkNotNullParameter(view, "view");
      if (Intrinsics.areEqual(this.view, view)) {
         this.view = null;
      }

   }

   @Override
   public void attachView(Object view) {
      this.setView((LeaveListView) view);
   }

   @Override
   public void detachView(Object view) {
      this.clearView((LeaveListView) view);
   }

   @Override
   public boolean canCreateLeaveRequest() {
      return this.orgSettingsRepository.enableKioskLeaveRequest();
   }

   @Override
   public void onCreateLeaveRequest() {
      this.leaveRepository.clearRequestBuilder();
      LeaveListView currentView = this.view;
      if (currentView != null) {
         currentView.showCreateLeaveRequest();
      }

   }

   @Override
   public void deleteLeave(LeaveRequestItem leaveItem) {
      Intrinsics.checkNotNullParameter(leaveItem, "leaveItem");
      this.leaveRepository.cancelLeaveRequest(leaveItem,
         new Function2<ResponseBody, Error, Unit>() {
            @Override
            public Unit invoke(ResponseBody result, Error error) {
               // On failure only the error is shown and nothing is reloaded. On success the list
               // is fetched again before the success message, and a DeleteLeaveEvent is posted on
               // the EventBus.
               if (error != null) {
                  LeaveListView currentView = LeavePresenter.this.view;
                  if (currentView != null) {
                     currentView.showDeleteError(error, leaveItem);
                  }
               } else {
                  LeavePresenter.this.loadLeaves(true);
                  LeaveListView currentView = LeavePresenter.this.view;
                  if (currentView != null) {
                     currentView.showDeleteItemSuccess(leaveItem);
                  }

                  EventBus.INSTANCE.post(new DeleteLeaveEvent());
               }

               return Unit.INSTANCE;
            }
         });
   }

   /**
    * Synchronized, so two calls never run at once. Example: requests arrive with 3 items while
    * history is still null, so nothing happens; history then arrives with 2 items, and a 5-item
    * list with requests first is cached and drawn. Clearing the halves keeps a repeated callback
    * from drawing again.
    */
   private final synchronized void showMergedItems() {
      List requests = this.leaveRequests;
      List history = this.leaveHistory;
      if (requests != null && history != null) {
         List merged = new ArrayList(requests.size() + history.size());
         merged.addAll(requests);
         merged.addAll(history);
         this.combinedItems = (List<? extends LeaveItem>) merged;
         LeaveListView currentView = this.view;
         if (currentView != null) {
            currentView.setLoadingIndicator(false);
         }

         currentView = this.view;
         if (currentView != null) {
            currentView.showLeaveItems(this.buildRows(merged));
         }

         this.leaveRequests = null;
         this.leaveHistory = null;
         this.loadError = null;
      }

   }

   @Override
   public void loadLeaves(boolean refresh) {
      // Without refresh, a cached list is redrawn and nothing is fetched. The first call, or any
      // call with refresh true, takes the fetch path.
      if (!refresh && this.combinedItems != null) {
         this.showCachedItems();
      } else {
         // The error is reset so that this load can report its own first error, and both halves
         // are reset so that this load merges only its own results.
         this.loadError = null;
         this.leaveRequests = null;
         this.leaveHistory = null;
         LeaveListView currentView = this.view;
         if (currentView != null) {
            currentView.setLoadingIndicator(true);
         }

         this.leaveRepository.getLeaveRequestsPage(new Function2<List, Error, Unit>() {
            @Override
            public Unit invoke(List result, Error errorResponse) {
               LeavePresenter.this.leaveRequests = result;
               // Only the first error of a load stops the indicator and is shown, but the callback
               // still stores its result and tries the merge. Example: if both fetches fail, only
               // the error that arrives first reaches the view.
               if (errorResponse != null && LeavePresenter.this.loadError == null) {
                  LeaveListView presenterView = LeavePresenter.this.view;
                  if (presenterView != null) {
                     presenterView.setLoadingIndicator(false);
                  }

                  presenterView = LeavePresenter.this.view;
                  if (presenterView != null) {
                     presenterView.showGetError(errorResponse);
                  }

                  LeavePresenter.this.loadError = errorResponse;
               }

               LeavePresenter.this.showMergedItems();
               return Unit.INSTANCE;
            }
         });
         // With history off, history is set to an empty list, so only the requests are awaited. If
         // the requests callback already ran inside getLeaveRequestsPage, it found history null
         // and skipped the merge, so the call below performs it; otherwise that later callback
         // does.
         if (this.orgSettingsRepository.displayLeaveHistory()) {
            this.leaveRepository.getLeaveHistory(new Function2<List, Error, Unit>() {
               @Override
               public Unit invoke(List result, Error error) {
                  LeavePresenter.this.leaveHistory = result;
                  if (error != null && LeavePresenter.this.loadError == null) {
                     LeaveListView presenterView = LeavePresenter.this.view;
                     if (presenterView != null) {
                        presenterView.setLoadingIndicator(false);
                     }

                     presenterView = LeavePresenter.this.view;
                     if (presenterView != null) {
                        presenterView.showGetError(error);
                     }

                     LeavePresenter.this.loadError = error;
                  }

                  LeavePresenter.this.showMergedItems();
                  return Unit.INSTANCE;
               }
            });
         } else {
            this.leaveHistory = CollectionsKt.emptyList();
            this.showMergedItems();
         }

      }
   }

   private final void showCachedItems() {
      List items = this.combinedItems;
      if (items != null) {
         LeaveListView currentView = this.view;
         if (currentView != null) {
            currentView.setLoadingIndicator(false);
         }

         currentView = this.view;
         if (currentView != null) {
            currentView.showLeaveItems(this.buildRows(items));
         }
      }

   }

   /**
    * Non-empty input gives a "Filter Selected:" row with the view's selected filter, or "All" when
    * there is none. It then gives one StatusDescriptor for each status that has items, each
    * followed by its items. Empty input gives one empty-state row, but only when no load error is
    * recorded and a view is attached. allFilters starts with "All" and is sent to the view in both
    * cases.
    */
   private final List<ListDescriptor> buildRows(List items) {
      List rows = new ArrayList();
      Set allFilters = SetsKt.mutableSetOf(new String[]{"All"});
      LeaveListView currentView = this.view;
      String filter = currentView != null ? currentView.getSelectedFilter() : null;
      if (!items.isEmpty()) {
         String shownFilter = filter;
         if (filter == null) {
            shownFilter = "All";
         }

         rows.add(new ListDescriptor.SingleRowDescriptor("Filter Selected:", shownFilter));
         Map grouped = this.groupByStatus(items, allFilters);
         // Fixed display order. Groups under any other status, including "unknown" and request
         // statuses not listed here, are left out of the rows.
         String[] statuses = {"Pending", "Approved", "Declined", "Cancelled", "Closed"};

         for (String status : statuses) {
            List statusItems = (List)grouped.get(status);
            if (statusItems != null && !statusItems.isEmpty()) {
               rows.add(new ListDescriptor.StatusDescriptor(status));
               for (Object item : statusItems) {
                  if (item instanceof LeaveRequestItem) {
                     rows.add(new ListDescriptor.LeaveRequestDescriptor((LeaveRequestItem)item));
                  } else if (item instanceof LeaveHistoryItem) {
                     rows.add(new ListDescriptor.LeaveHistoryDescriptor((LeaveHistoryItem)item));
                  }
               }
            }
         }
      } else if (!(this.loadError != null) && this.view != null) {
         rows.add(new ListDescriptor.EmptyStateDescriptor("", ""));
      }

      // This runs after groupByStatus has drained the lazy sequence, so by now allFilters holds
      // the label of every request and history item. Example: items with pay elements "Annual" and
      // "Sick" give {"All", "Annual", "Sick"}.
      currentView = this.view;
      if (currentView != null) {
         currentView.setFilters(allFilters);
      }

      return rows;
   }

   /**
    * Items that pass FilterPredicate are grouped into lists that keep input order, so requests
    * come before history within a group. Requests group under their own status, history items
    * under "Closed", and any other type under "unknown", though FilterPredicate already rejects
    * other types.
    */
   private final Map<String, List<LeaveItem>> groupByStatus(List items, Set allFilters) {
      Sequence filtered = SequencesKt.filter(CollectionsKt.asSequence(items), new FilterPredicate(allFilters, this));
      Map grouped = new LinkedHashMap();
      for (Iterator iterator = filtered.iterator(); iterator.hasNext();) {
         Object element = iterator.next();
         LeaveItem item = (LeaveItem) element;
         String status;
         if (item instanceof LeaveRequestItem) {
            status = ((LeaveRequestItem) item).getStatus();
         } else if (item instanceof LeaveHistoryItem) {
            status = "Closed";
         } else {
            status = "unknown";
         }

         Object statusItems = grouped.get(status);
         if (statusItems == null) {
            statusItems = new ArrayList();
            grouped.put(status, statusItems);
         }

         ((List) statusItems).add(element);
      }

      return grouped;
   }
}
