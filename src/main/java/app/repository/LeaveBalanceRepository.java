/*
 * Fetches the payslip list and the detail of a single payslip from KioskApi, handing each result
 * to the caller's Function2 through ApiErrorCallback.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import app.network.ApiErrorCallback;
import app.network.KioskApi;
import kotlin.jvm.functions.Function2;

public final class LeaveBalanceRepository {
  private final KioskApi apiService;

  public LeaveBalanceRepository(KioskApi apiService) {
    Intrinsics.checkNotNullParameter(apiService, "apiService");
    this.apiService = apiService;
  }

  public final void getPayslipDetail(int id, Function2 callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    // The numeric id is sent as its decimal string, so id 42 becomes "42".
    this.apiService.getPayslipDetail(String.valueOf(id)).enqueue(new ApiErrorCallback(callback));
  }

  public final void getPayslips(Function2 callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.apiService.getPayslips().enqueue(new ApiErrorCallback(callback));
  }
}
