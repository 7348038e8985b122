/*
 * Handles an employee's own leave: history, leave types, team leave, hour calculations, paged
 * requests, submitting and cancelling, all as enqueued KioskApi calls that report (result, error)
 * to a Function2 through ApiErrorCallback. It also keeps two pieces of state across calls: a
 * cached list of leave types and a LeaveRequest.Builder. The builder is created on the first
 * getRequestBuilder() call and shared by every later caller until clearRequestBuilder() drops it,
 * so a request can be filled in over several steps before submitLeaveRequest sends the built
 * LeaveRequest.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import app.network.ApiErrorCallback;
import app.network.KioskApi;
import app.payroll.DateFormatter;
import java.util.Date;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nz.co.evvano.kiosk.models.data.LeaveRequestItem;
import nz.co.evvano.kiosk.models.request.LeaveRequest;
import nz.co.evvano.kiosk.models.response.LeaveRequestsResponse;

public final class LeaveRequestRepository {
  /**
   * Set only by a getLeaveTypes fetch that returns a non-null list, and never cleared here, so the
   * first such list is reused for the lifetime of this repository.
   */
  private List cachedLeaveTypes;
  private KioskApi apiService;
  private LeaveRequest.Builder requestBuilder;

  public LeaveRequestRepository(KioskApi apiService) {
    Intrinsics.checkNotNullParameter(apiService, "apiService");
    this.apiService = apiService;
  }

  public final void cancelLeaveRequest(LeaveRequestItem leaveItem, Function2 callback) {
    Intrinsics.checkNotNullParameter(leaveItem, "leaveItem");
    Intrinsics.checkNotNullParameter(callback, "callback");
    // Only the item's id is sent; the other fields of the item are not read.
    this.apiService.deleteLeave(leaveItem.getId()).enqueue(new ApiErrorCallback(callback));
  }

  public final void clearRequestBuilder() {
    this.requestBuilder = null;
  }

  public final void getLeaveHistory(Function2 callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.apiService.getLeaveHistory().enqueue(new ApiErrorCallback(callback));
  }

  public final void getLeaveTypes(Function2 callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    // Serves the cached list when present, otherwise fetches it and caches a non-null result.
    List cached = this.cachedLeaveTypes;
    if(cached != null) {
      // On the cached path the callback runs before this method returns, on the caller's thread,
      // with a null error and no network call.
      callback.invoke(cached, null);
      return;
    }
    this.apiService.getLeaveTypes().enqueue(new ApiErrorCallback((result, error) -> {
      List list = (List) result;
      // A null result, as on failure, does not overwrite the cache, so the next call tries the
      // server again.
      if(list != null) {
        this.cachedLeaveTypes = list;
      }
      callback.invoke(list, error);
      return Unit.INSTANCE;
    }));
  }

  public final void calculateLeaveHours(Date fromDate, Date toDate, int leaveTypeId, Function2 callback) {
    Intrinsics.checkNotNullParameter(fromDate, "fromDate");
    Intrinsics.checkNotNullParameter(toDate, "toDate");
    Intrinsics.checkNotNullParameter(callback, "callback");
    KioskApi kioskApi = this.apiService;
    DateFormatter dateFormatter = DateFormatter.INSTANCE;
    // DateFormatter turns both dates into strings before they are sent, so the server receives
    // that formatter's text form, not Date values.
    kioskApi.calculateLeaveHours(dateFormatter.format(fromDate), dateFormatter.format(toDate), leaveTypeId).enqueue(new ApiErrorCallback(callback));
  }

  public final void getTeamLeaves(String year, String month, Function2 callback) {
    Intrinsics.checkNotNullParameter(year, "year");
    Intrinsics.checkNotNullParameter(month, "month");
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.apiService.getTeamLeaves(year, month).enqueue(new ApiErrorCallback(callback));
  }

  public final void getLeaveRequestsPage(Function2 callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    // Mask 3 (binary 11) marks both int arguments as defaulted, so the zeros passed here are
    // ignored and the interface's default values apply.
    KioskApi.DefaultImpls.getLeaveRequests$default(this.apiService, 0, 0, 3, null).enqueue(new ApiErrorCallback((response, error) -> {
      LeaveRequestsResponse leaveRequestsResponse = (LeaveRequestsResponse) response;
      List list = null;
      if(leaveRequestsResponse != null) {
        list = leaveRequestsResponse.getContent();
      }
      callback.invoke(list, error);
      return Unit.INSTANCE;
    }));
  }

  public final LeaveRequest.Builder getRequestBuilder() {
    if(this.requestBuilder == null) {
      // The first call after construction or after clearRequestBuilder() creates a fresh builder;
      // later calls return that same one.
      this.requestBuilder = new LeaveRequest.Builder();
    }
    return this.requestBuilder;
  }

  public final void submitLeaveRequest(LeaveRequest leaveRequest, Function2 callback) {
    Intrinsics.checkNotNullParameter(leaveRequest, "leaveRequest");
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.apiService.createLeave(leaveRequest).enqueue(new ApiErrorCallback(callback));
  }
}
