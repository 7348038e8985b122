/*
 * Sends timelog requests through KioskApi and keeps one in-memory copy of the timelog settings.
 * Each request method enqueues a single call whose result reaches the caller through
 * ApiErrorCallback. getSettings answers from the cached copy when present, synchronously and with
 * a null error. Otherwise it fetches, and TimelogSettingsCallback stores a non-null result via
 * cacheSettings. Nothing here clears the cached settings, so they last as long as this repository
 * instance.
 */
package app.repository;

import java.util.Date;
import java.util.List;

import app.network.ApiErrorCallback;
import app.network.KioskApi;
import app.payroll.DateFormatter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import nz.co.evvano.kiosk.models.data.TimelogSettings;
import nz.co.evvano.kiosk.models.data.TimelogsForm;

public final class TimelogRepository {
    private KioskApi apiService;
    /**
     * Null until cacheSettings is first called with settings.
     */
    private TimelogSettings settings;

    public TimelogRepository(KioskApi kioskApi) {
        Intrinsics.checkNotNullParameter(kioskApi, "apiService");
        apiService = kioskApi;
    }

    // Lets the settings callback cache the loaded settings.
    public static final void cacheSettings(TimelogRepository repository, TimelogSettings settings) {
        repository.settings = settings;
    }

    public final void deleteTimelog(int timelogId, Function2 onComplete) {
        Intrinsics.checkNotNullParameter(onComplete, "callback");
        apiService.deleteTimelog(timelogId).enqueue(new ApiErrorCallback(onComplete));
    }

    public final void getTimelogs(Date fromDate, Date toDate, Boolean submitted, Function2 onComplete) {
        Intrinsics.checkNotNullParameter(fromDate, "fromDate");
        Intrinsics.checkNotNullParameter(toDate, "toDate");
        Intrinsics.checkNotNullParameter(onComplete, "callback");
        // A null filter calls the range endpoint with no submitted argument; true or false goes to
        // getTimelogs with that flag.
        if (submitted == null) {
            apiService.getTimelogsRange(DateFormatter.INSTANCE.format(fromDate), DateFormatter.INSTANCE.format(toDate)).enqueue(new ApiErrorCallback(onComplete));
        } else {
            apiService.getTimelogs(DateFormatter.INSTANCE.format(fromDate), DateFormatter.INSTANCE.format(toDate), submitted).enqueue(new ApiErrorCallback(onComplete));
        }
    }

    public final void getSettings(Function2 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        TimelogSettings settings = this.settings;
        if (settings != null) {
            callback.invoke(settings, null);
        } else {
            // Two calls made before the first response each start a request; whichever finishes
            // last leaves its settings in the cache.
            apiService.getTimelogSettings().enqueue(new ApiErrorCallback(new TimelogSettingsCallback(callback, this)));
        }
    }

    public final void saveTimelog(Integer timelogId, TimelogsForm timelogsForm, Function2 callback) {
        Intrinsics.checkNotNullParameter(timelogsForm, "timelogData");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // A null id means a new timelog and goes to createTimelog; any id, including 0, updates
        // that timelog.
        if (timelogId != null) {
            apiService.updateTimelog(timelogId, timelogsForm).enqueue(new ApiErrorCallback(callback));
        } else {
            apiService.createTimelog(timelogsForm).enqueue(new ApiErrorCallback(callback));
        }
    }

    public final void submitTimelogs(List timelogIds, Function2 onComplete) {
        Intrinsics.checkNotNullParameter(timelogIds, "timelogIds");
        Intrinsics.checkNotNullParameter(onComplete, "callback");
        apiService.submitTimelogs(timelogIds).enqueue(new ApiErrorCallback(onComplete));
    }
}
