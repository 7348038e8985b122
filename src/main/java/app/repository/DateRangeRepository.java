package app.repository;

import app.network.ApiErrorCallback;
import app.network.KioskApi;
import kotlin.jvm.functions.Function2;

/**
 * Each call enqueues one asynchronous request. The result and error reach the caller later through
 * ApiErrorCallback.
 */
public final class DateRangeRepository {
  private final KioskApi apiService;

  public DateRangeRepository(KioskApi apiService) {
    i6.j_2.h(apiService, "apiService");
    this.apiService = apiService;
  }

  public final void getLeavesByDateRange(i8.g_2 date, Function2 callback) {
    i6.j_2.h(date, "date");
    i6.j_2.h(callback, "callback");
    // Both values taken from the date are sent as their decimal string forms, not as a formatted
    // date.
    this.apiService.getPeopleAway(String.valueOf(date.a0()), String.valueOf(date.Y())).enqueue(new ApiErrorCallback(callback));
  }

  public final void getLeaves(Function2 callback) {
    i6.j_2.h(callback, "callback");
    this.apiService.getWidgets().enqueue(new ApiErrorCallback(callback));
  }
}
