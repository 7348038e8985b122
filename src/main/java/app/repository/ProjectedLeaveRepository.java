/*
 * Reads and submits projected leave through KioskApi's approver calls. getProjectedLeaves takes an
 * employee id string and submitProjectedLeave sends an LaProjectedLeave. Both methods reject null
 * arguments before any call is made, and both report (result, error) to the caller's Function2
 * through ApiErrorCallback.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import app.network.ApiErrorCallback;
import app.network.KioskApi;
import kotlin.jvm.functions.Function2;
import nz.co.evvano.kiosk.models.data.LaProjectedLeave;

public final class ProjectedLeaveRepository {
  private KioskApi apiService;

  public ProjectedLeaveRepository(KioskApi apiService) {
    Intrinsics.checkNotNullParameter(apiService, "apiService");
    this.apiService = apiService;
  }

  public final void getProjectedLeaves(String employeeId, Function2 callback) {
    Intrinsics.checkNotNullParameter(employeeId, "employeeId");
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.apiService.getApproverProjectedLeave(employeeId).enqueue(new ApiErrorCallback(callback));
  }

  public final void submitProjectedLeave(LaProjectedLeave projectedLeave, Function2 callback) {
    Intrinsics.checkNotNullParameter(projectedLeave, "projectedLeave");
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.apiService.submitApproverProjectedLeave(projectedLeave).enqueue(new ApiErrorCallback(callback));
  }
}
