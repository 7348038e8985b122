/*
 * Base Epoxy model for one leave-request row, showing a title, the status with the leave type, a
 * formatted date range, an optional reason and a marker for pending requests. Setters fill the
 * fields, then bindHolder writes them to the views and attaches the click and long-click handlers
 * only when they were set. unbindHolder removes both listeners again. The nested holder resolves
 * the row's views by id.
 */
package app.epoxy;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.holder.BaseEpoxyHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import nz.co.evvano.kiosk.R;

public abstract class LeaveRequestBaseModel extends EpoxyModelWithHolder {
    private Function0 clickHandler;
    private String reason;
    private Function1 longClickHandler;
    private String title = "";
    private String leaveType = "";
    private String status = "";
    /**
     * Defaults to the moment the model is created, so a row that never gets a start date shows
     * that day.
     */
    private Date startDate = new Date();
    /**
     * Null means a single-day request; formatDateRange then shows only the start date.
     */
    private Date endDate;

    public final Date getStartDate() {
        return this.startDate;
    }

    public final String getLeaveType() {
        return this.leaveType;
    }

    public final Function0 getClickHandler() {
        return this.clickHandler;
    }

    public final Function1 getLongClickHandler() {
        return this.longClickHandler;
    }

    public final String getReason() {
        return this.reason;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Date getEndDate() {
        return this.endDate;
    }

    private static final void runClickHandler(Function0 clickAction, View view) {
        clickAction.invoke();
    }

    /**
     * Returns true so the long click is consumed and no ordinary click follows it.
     */
    private static final boolean runLongClickHandler(Function1 resultCallback, View view) {
        resultCallback.invoke(view);
        return true;
    }

    private final String formatDate(Date date) {
        // A new SimpleDateFormat is built on each call with the default locale: two-digit day,
        // abbreviated month, four-digit year, then the abbreviated weekday in parentheses.
        String format = new SimpleDateFormat("dd-MMM-yyyy (EEE)").format(date);
        return format;
    }

    private final String formatDateRange(Date date, Date date2) {
        // Objects.equals compares Dates by exact millisecond time, so a start and an end on the
        // same day but at different times still produce a range.
        if (date2 == null || Objects.equals(date, date2)) {
            return formatDate(date);
        }
        return formatDate(date) + " - " + formatDate(date2);
    }

    public void bindHolder(LeaveRequestHolder leaveRequestHolder) {
        // Copied to a local so the listener keeps the handler that was present at bind time.
        final Function0 clickAction = this.clickHandler;
        if (clickAction != null) {
            leaveRequestHolder.getContainer().setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    LeaveRequestBaseModel.runClickHandler(clickAction, view);
                }
            });
        }
        final Function1 resultCallback = this.longClickHandler;
        if (resultCallback != null) {
            leaveRequestHolder.getContainer().setOnLongClickListener(new View.OnLongClickListener() {
                public final boolean onLongClick(View view) {
                    return LeaveRequestBaseModel.runLongClickHandler(resultCallback, view);
                }
            });
        }

        leaveRequestHolder.getTitle().setText(this.title);
        leaveRequestHolder.getLeave().setText(this.status + ' ' + this.leaveType);
        leaveRequestHolder.getDates().setText(formatDateRange(this.startDate, this.endDate));
        // Case-sensitive: only the exact string "Pending" makes the marker VISIBLE, and any other
        // status, null included, sets it to GONE.
        leaveRequestHolder.getPending().setVisibility(Objects.equals(this.status, "Pending") ? 0 : 8);
        // Hidden first so a recycled view does not keep an earlier row's reason; it is shown again
        // for any non-null reason, even an empty one.
        leaveRequestHolder.getReason().setVisibility(8);
        String str = this.reason;
        if (str != null) {
            leaveRequestHolder.getReason().setVisibility(0);
            leaveRequestHolder.getReason().setText(str);
        }
    }

    public final void setStartDate(Date date) {
        this.startDate = date;
    }

    public final void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public final void setClickHandler(Function0 clickAction) {
        this.clickHandler = clickAction;
    }

    public final void setReason(String reason) {
        this.reason = reason;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setEndDate(Date date) {
        this.endDate = date;
    }

    @Override
    public void bind(Object obj) {
        bindHolder((LeaveRequestHolder) obj);
    }

    public void unbindHolder(LeaveRequestHolder leaveRequestHolder) {
        // Clears both listeners so a recycled container no longer calls this model's handlers.
        leaveRequestHolder.getContainer().setOnClickListener((View.OnClickListener) null);
        leaveRequestHolder.getContainer().setOnLongClickListener((View.OnLongClickListener) null);
    }

    public static final class LeaveRequestHolder extends BaseEpoxyHolder {
        /**
         * Each getter passes properties[n] by index, and the getters are not declared in this
         * order, so the entries must keep their current positions.
         */
        static final KProperty[] properties = {
                Reflection.property1(new PropertyReference1Impl(LeaveRequestHolder.class, "container", "getContainer()Landroidx/constraintlayout/widget/ConstraintLayout;", 0)),
                Reflection.property1(new PropertyReference1Impl(LeaveRequestHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(LeaveRequestHolder.class, "leave", "getLeave()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(LeaveRequestHolder.class, "dates", "getDates()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(LeaveRequestHolder.class, "reason", "getReason()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(LeaveRequestHolder.class, "pending", "getPending()Landroid/widget/TextView;", 0))};
        private final ReadOnlyProperty container = bind(R.id.container);
        private final ReadOnlyProperty title = bind(R.id.titleTextView);
        private final ReadOnlyProperty leave = bind(R.id.leaveTextView);
        private final ReadOnlyProperty dates = bind(R.id.datesTextView);
        private final ReadOnlyProperty reason = bind(R.id.reasonTextView);
        private final ReadOnlyProperty pending = bind(R.id.pendingTextView);

        public final ConstraintLayout getContainer() {
            return (ConstraintLayout) this.container.getValue(this, properties[0]);
        }

        public final TextView getDates() {
            return (TextView) this.dates.getValue(this, properties[3]);
        }

        public final TextView getLeave() {
            return (TextView) this.leave.getValue(this, properties[2]);
        }

        public final TextView getPending() {
            return (TextView) this.pending.getValue(this, properties[5]);
        }

        public final TextView getReason() {
            return (TextView) this.reason.getValue(this, properties[4]);
        }

        public final TextView getTitle() {
            return (TextView) this.title.getValue(this, properties[1]);
        }
    }
}
