/*
 * Fetches people-away data for one month and the dashboard widgets through KioskApi. Each result
 * reaches the caller's Function2 as a (result, error) pair via ApiErrorCallback.
 */
package app.repository;

import org.threeten.bp.LocalDate;
import kotlin.jvm.internal.Intrinsics;
import app.network.ApiErrorCallback;
import app.network.KioskApi;
import kotlin.jvm.functions.Function2;

public final class DateRangeRepository {
  private final KioskApi apiService;

  public DateRangeRepository(KioskApi apiService) {
    Intrinsics.checkNotNullParameter(apiService, "apiService");
    this.apiService = apiService;
  }

  public final void getPeopleAway(LocalDate date, Function2 callback) {
    Intrinsics.checkNotNullParameter(date, "date");
    Intrinsics.checkNotNullParameter(callback, "callback");
    // Only the year and month of the date are sent, as plain decimal strings. getMonthValue runs
    // from 1 to 12 with no padding, so any day in March sends "3".
    this.apiService.getPeopleAway(String.valueOf(date.getYear()), String.valueOf(date.getMonthValue())).enqueue(new ApiErrorCallback(callback));
  }

  public final void getWidgets(Function2 callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.apiService.getWidgets().enqueue(new ApiErrorCallback(callback));
  }
}
