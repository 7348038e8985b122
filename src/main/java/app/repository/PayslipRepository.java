/*
 * Fetches tax data from KioskApi: a summary or a year-to-date summary for one id, all year-to-date
 * summaries, and the tax list. Each method enqueues one call and hands its outcome to the caller's
 * Function2 through ApiErrorCallback. No results are kept.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import app.network.ApiErrorCallback;
import app.network.KioskApi;
import kotlin.jvm.functions.Function2;

public final class PayslipRepository {
  private final KioskApi apiService;

  public PayslipRepository(KioskApi apiService) {
    Intrinsics.checkNotNullParameter(apiService, "apiService");
    this.apiService = apiService;
  }

  public final void getTaxSummary(int id, Function2 callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    // The int id is sent as its decimal string, so 7 becomes "7"; getTaxYtdSummary does the same.
    this.apiService.getTaxSummary(String.valueOf(id)).enqueue(new ApiErrorCallback(callback));
  }

  public final void getTaxYtdSummary(int id, Function2 callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.apiService.getTaxYtdSummary(String.valueOf(id)).enqueue(new ApiErrorCallback(callback));
  }

  public final void getTaxYtdSummaries(Function2 callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.apiService.getTaxYtdSummaries().enqueue(new ApiErrorCallback(callback));
  }

  public final void getTaxes(Function2 callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.apiService.getTaxes().enqueue(new ApiErrorCallback(callback));
  }
}
