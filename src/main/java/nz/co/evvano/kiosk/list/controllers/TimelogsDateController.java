/*
 * Builds one Epoxy date cell per TimelogDay. Each cell shows the two-digit day of the month, a
 * narrow weekday name and the day's total hours. It also marks whether it is the selected date and
 * shows a status indicator. setSelectedDate and setTimelogDays each store their value and request
 * a rebuild. Tapping a cell reports its list position through Callbacks.openTimelogDay.
 */
package nz.co.evvano.kiosk.list.controllers;

import android.view.View;

import app.epoxy.TimelogsDateBaseModel;
import app.epoxy.TimelogsDateModel;

import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import app.leave.LeaveListItem;
import app.leave.TimelogDay;

import org.threeten.bp.LocalDate;

import org.threeten.bp.format.TextStyle;

import app.payroll.CalendarUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import nz.co.evvano.kiosk.models.data.Timelog;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;

final public class TimelogsDateController extends EpoxyController {
    private final Callbacks callbacks;

    private List<TimelogDay> timelogDays;
    private Date selectedDate;

    public TimelogsDateController(Callbacks callbacks) {
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");

        this.callbacks = callbacks;
        // Defaults to the moment of construction; a cell is selected only when its day's Date
        // equals this value to the millisecond.
        selectedDate = new Date();
        timelogDays = CollectionsKt.emptyList();
    }

    public final void setSelectedDate(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");

        selectedDate = date;
        requestModelBuild();
    }

    public final void setTimelogDays(List<TimelogDay> timelogs) {
        Intrinsics.checkNotNullParameter(timelogs, "timelogs");

        timelogDays = timelogs;
        requestModelBuild();
    }

    @Override
    protected void buildModels() {
        Iterable<IndexedValue<TimelogDay>> indexedDays = CollectionsKt.withIndex(timelogDays);

        for (final IndexedValue<TimelogDay> indexedDay : indexedDays) {
            LocalDate local = CalendarUtils.toLocalDate(indexedDay.getValue().getDay());
            TimelogsDateModel model = new TimelogsDateModel();
            // The day's epoch milliseconds serve as the model id, so each date keeps the same id
            // across rebuilds.
            model.id(indexedDay.getValue().getDay().getTime());
            StringCompanionObject formats = StringCompanionObject.INSTANCE;
            String format = "%02d";
            Object[] args = new Object[] { local.getDayOfMonth() };
            // Zero-pads to two digits. Example: day 5 becomes "05" and day 23 stays "23".
            java.lang.String date = java.lang.String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(date, "format(format, *args)");
            model.date(date);
            // TextStyle.NARROW gives the shortest weekday form in the device's default locale,
            // such as a single letter.
            model.dayOfWeek(local.getDayOfWeek().getDisplayName(TextStyle.NARROW, Locale.getDefault()));
            model.hours(String.valueOf(indexedDay.getValue().getTotal()));
            model.clickListener((View v) -> {
                Intrinsics.checkNotNullParameter(TimelogsDateController.this, "this$0");
                Intrinsics.checkNotNullParameter(indexedDay, "$timelogDay");

                // Passes the list position, not the date, so the receiver has to index the same
                // list that was given to setTimelogDays.
                callbacks.openTimelogDay(indexedDay.getIndex());
            });
            // Date equality compares exact millisecond values, so a day that differs from
            // selectedDate only by its time of day is not marked as selected.
            model.selected(Intrinsics.areEqual(indexedDay.getValue().getDay(), selectedDate));

            // Handle indicator
            boolean hasDraft = false;
            // Only timelog entries holding a non-null Timelog can count as a draft; entries of any
            // other type are skipped. The scan stops at the first "Draft" status.
            for (Object entry : indexedDay.getValue().getEntries()) {
                String status = null;
                if (entry instanceof LeaveListItem.TimelogEntry) {
                    Timelog timelog = ((LeaveListItem.TimelogEntry) entry).getTimelog();
                    if (timelog != null) {
                        status = timelog.getStatus();
                    }
                }
                if (Intrinsics.areEqual(status, "Draft")) {
                    hasDraft = true;
                    break;
                }
            }
            // A draft takes priority. A day with entries but no draft shows as submitted, and a
            // day with no entries hides the indicator.
            model.indicatorState(hasDraft ? TimelogsDateBaseModel.IndicatorState.DRAFTS
                    : !indexedDay.getValue().getEntries().isEmpty() ? TimelogsDateBaseModel.IndicatorState.SUBMITTED
                    : TimelogsDateBaseModel.IndicatorState.GONE);

            model.addTo(this);
        }
    }

    public interface Callbacks {
        void openTimelogDay(int position);
    }
}
