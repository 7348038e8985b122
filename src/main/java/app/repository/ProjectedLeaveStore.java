/*
 * Loads and saves projected leave through KioskApi's getProjectedLeave and updateProjectedLeave
 * calls; the fetch takes no id. saveProjectedLeave sends the whole ProjectedLeave object. Both
 * methods report (result, error) to the caller's Function2 through ApiErrorCallback.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import app.network.ApiErrorCallback;
import app.network.KioskApi;
import kotlin.jvm.functions.Function2;
import nz.co.evvano.kiosk.models.data.ProjectedLeave;

public final class ProjectedLeaveStore {
  private KioskApi apiService;

  public ProjectedLeaveStore(KioskApi apiService) {
    Intrinsics.checkNotNullParameter(apiService, "apiService");
    this.apiService = apiService;
  }

  public final void getProjectedLeaves(Function2 callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.apiService.getProjectedLeave().enqueue(new ApiErrorCallback(callback));
  }

  public final void saveProjectedLeave(ProjectedLeave projectedLeave, Function2 callback) {
    Intrinsics.checkNotNullParameter(projectedLeave, "projectedLeave");
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.apiService.updateProjectedLeave(projectedLeave).enqueue(new ApiErrorCallback(callback));
  }
}
