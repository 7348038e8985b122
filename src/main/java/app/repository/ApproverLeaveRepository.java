/*
 * Sends leave-approver requests through the injected KioskApi: each method checks its non-null
 * arguments, builds one API call and enqueues it with an ApiErrorCallback that hands a (result,
 * error) pair to the caller's Function2. Apart from the API handle, no state is kept between
 * calls, so the methods can be called in any order. Only getLeaveRequests reshapes the result: it
 * passes on just the page content.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import app.network.ApiErrorCallback;
import app.network.KioskApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nz.co.evvano.kiosk.models.request.ApproverLeaveRequest;
import nz.co.evvano.kiosk.models.response.ApproverLeaveRequestsResponse;

public final class ApproverLeaveRepository {
  private KioskApi apiService;

  public ApproverLeaveRepository(KioskApi apiService) {
    Intrinsics.checkNotNullParameter(apiService, "apiService");
    this.apiService = apiService;
  }

  public final void getLeaveMonth(int year, int month, Function2 callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.apiService.getApproverLeaveMonth(year, month).enqueue(new ApiErrorCallback(callback));
  }

  public final void getLeaveApproverBalance(String employeeId, Function2 callback) {
    Intrinsics.checkNotNullParameter(employeeId, "employeeId");
    Intrinsics.checkNotNullParameter(callback, "callback");
    // The lambda passes balance and error on unchanged, so the caller gets the same pair it would
    // get from the plain callback.
    this.apiService.getApproverBalances(employeeId).enqueue(new ApiErrorCallback((balance, error) -> {
      callback.invoke(balance, error);
      return Unit.INSTANCE;
    }));
  }

  public final void deleteLeaveRequest(long leaveRequestId, Function2 callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.apiService.deleteApproverLeave(leaveRequestId).enqueue(new ApiErrorCallback(callback));
  }

  public final void getLeaveRequests(String status, Function2 callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    // Mask 6 (binary 110) marks the two int arguments after status as defaulted, so the zeros
    // passed here are ignored and the interface's default values apply.
    KioskApi.DefaultImpls.getApproverLeaveRequests$default(this.apiService, status, 0, 0, 6, null).enqueue(new ApiErrorCallback((response, error) -> {
      ApproverLeaveRequestsResponse approverLeaveRequestsResponse = (ApproverLeaveRequestsResponse) response;
      // A null response, as when the call fails, gives a null list rather than an exception.
      // Otherwise only the content list is passed on and the rest of the response is dropped.
      callback.invoke((approverLeaveRequestsResponse == null ? null : approverLeaveRequestsResponse.getContent()), error);
      return Unit.INSTANCE;
    }));
  }

  public final void submitLeaveRequest(ApproverLeaveRequest leaveRequest, Function2 callback) {
    Intrinsics.checkNotNullParameter(leaveRequest, "leaveRequest");
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.apiService.createApproverLeave(leaveRequest).enqueue(new ApiErrorCallback(callback));
  }

  public final void updateLeaveRequest(long leaveRequestId, ApproverLeaveRequest leaveRequest, Function2 callback) {
    Intrinsics.checkNotNullParameter(leaveRequest, "leaveRequest");
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.apiService.updateApproverLeave(leaveRequestId, leaveRequest).enqueue(new ApiErrorCallback(callback));
  }
}
