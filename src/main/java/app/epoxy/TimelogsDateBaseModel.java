/*
 * Renders one date cell of a timelogs strip: weekday, date and hours text, a selection highlight
 * and a coloured log indicator. The nested holder looks up four views lazily by id. bind writes
 * all of the model's state into them in one pass, so no earlier model's text or colours remain on
 * a recycled cell. Selected cells get a dark background with white text, and others a transparent
 * background with black text. unbind clears only the click listener.
 */
package app.epoxy;

import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.holder.BaseEpoxyHolder;

import nz.co.evvano.kiosk.R;

import kotlin.NoWhenBranchMatchedException;

public abstract class TimelogsDateBaseModel extends EpoxyModelWithHolder {
    /**
     * Chooses the indicator colour in bind: GONE is transparent, DRAFTS uses the approverYellow
     * colour resource and SUBMITTED uses approverGreen.
     */
    public enum IndicatorState {
        GONE, DRAFTS, SUBMITTED
    }

    @Nullable
    private String dayOfWeek;

    @Nullable
    private String date;

    @Nullable
    private String hours;

    private boolean selected;

    /**
     * May be null, and a null value removes click handling from the cell when it is bound.
     */
    private View.OnClickListener clickListener;

    @NonNull
    private IndicatorState indicatorState = IndicatorState.GONE;

    public void bind(@NonNull TimelogsDateHolder holder) {
        // The listener goes on the holder's root view, which makes the whole cell tappable.
        holder.getView().setOnClickListener(clickListener);
        holder.getDayOfWeekView().setText(dayOfWeek);
        holder.getDateView().setText(date);
        holder.getHoursView().setText(hours);

        // Both branches set the background and all three text colours, so a recycled cell does not
        // keep the previous model's highlight.
        if (selected) {
            holder.getView().setBackgroundColor(Color.parseColor("#4a4f54"));
            applyTextColor(holder, Color.WHITE);
        } else {
            holder.getView().setBackgroundColor(Color.TRANSPARENT);
            applyTextColor(holder, Color.BLACK);
        }

        int color;

        // A null indicatorState would throw NullPointerException here, before any case is checked.
        switch (indicatorState) {
            case GONE:
                color = Color.TRANSPARENT;
                break;
            case DRAFTS:
                color = ContextCompat.getColor(holder.getView().getContext(), R.color.approverYellow);
                break;
            case SUBMITTED:
                color = ContextCompat.getColor(holder.getView().getContext(), R.color.approverGreen);
                break;
            default:
                // This is not reached while the enum has these three values. It keeps color
                // definitely assigned before it is used below.
                throw new NoWhenBranchMatchedException();
        }

        holder.getLogIndicatorView().setBackgroundColor(color);
    }

    /**
     * Gives the three text views one colour and leaves the indicator view alone.
     */
    private void applyTextColor(TimelogsDateHolder holder, int color) {
        holder.getDayOfWeekView().setTextColor(color);
        holder.getDateView().setTextColor(color);
        holder.getHoursView().setTextColor(color);
    }

    public void unbind(@NonNull TimelogsDateHolder holder) {
        // Drops the listener so a recycled view stops calling the previous model's listener.
        holder.getView().setOnClickListener(null);
    }

    // Untyped bind entry point; delegates to the typed bind.
    @Override
    public void bind(Object o) {
        bind((TimelogsDateHolder) o);
    }

    public static final class TimelogsDateHolder extends BaseEpoxyHolder {
        /**
         * The order fixes the indices the getters use: 0 is the day of week, 1 the date, 2 the
         * hours and 3 the indicator.
         */
        static final KProperty[] properties = {
                Reflection.property1(new PropertyReference1Impl(TimelogsDateHolder.class, "dayOfWeek", "getDayOfWeek()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(TimelogsDateHolder.class, "date", "getDate()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(TimelogsDateHolder.class, "hours", "getHours()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(TimelogsDateHolder.class, "logIndicator", "getLogIndicator()Landroid/view/View;", 0))
        };

        private final ReadOnlyProperty dayOfWeekView = bind(R.id.dayOfWeekTextView);
        private final ReadOnlyProperty dateView = bind(R.id.dateTextView);
        private final ReadOnlyProperty hoursView = bind(R.id.hoursTextView);
        private final ReadOnlyProperty logIndicatorView = bind(R.id.logIndicatorView);

        public final TextView getDateView() {
            return (TextView) dateView.getValue(this, properties[1]);
        }

        public final TextView getDayOfWeekView() {
            return (TextView) dayOfWeekView.getValue(this, properties[0]);
        }

        public final TextView getHoursView() {
            return (TextView) hoursView.getValue(this, properties[2]);
        }

        public final View getLogIndicatorView() {
            return (View) logIndicatorView.getValue(this, properties[3]);
        }
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDayOfWeek() {
        return this.dayOfWeek;
    }

    public final String getHours() {
        return this.hours;
    }

    public final TimelogsDateBaseModel.IndicatorState getIndicatorState() {
        return this.indicatorState;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public final void setHours(String hours) {
        this.hours = hours;
    }

    /**
     * The field is annotated non-null, but this setter stores whatever it is given, and bind's
     * switch reads the value.
     */
    public final void setIndicatorState(@NonNull TimelogsDateBaseModel.IndicatorState indicatorState) {
        this.indicatorState = indicatorState;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
