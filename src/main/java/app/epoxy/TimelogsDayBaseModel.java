/*
 * Renders one day tile of a timelogs calendar: the zero-padded day of month, an away count with
 * its label, a pending marker, a Sunday side divider and an optional empty-state background image.
 * bind writes every view from the model's fields and then calls applyColors, which sets text,
 * background and tint colours from the theme according to selection. A tap on the container goes
 * through a static helper that invokes the optional onClick callback, and unbind removes that
 * listener. The flags default to false and awayCount to zero.
 */
package app.epoxy;

import org.threeten.bp.LocalDate;
import kotlin.text.StringsKt;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.functions.Function0;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.holder.BaseEpoxyHolder;

import org.threeten.bp.DayOfWeek;

import nz.co.evvano.kiosk.R;

public abstract class TimelogsDayBaseModel extends EpoxyModelWithHolder {
    private boolean pending;

    /**
     * A count of zero or less hides both the count and its label in bind.
     */
    private int awayCount;

    /**
     * Starts from LocalDate.now(), so bind always has a date to read when none was set.
     */
    @NonNull
    private LocalDate date = LocalDate.now();

    private boolean empty;

    /**
     * Optional: when it is null, a tap on the container does nothing.
     */
    private Function0 onClick;

    private boolean selected;

    /**
     * Reads onClick when the tap happens, so a callback set after bind is still the one that runs.
     * The view argument is ignored.
     */
    private static final void dispatchClick(TimelogsDayBaseModel model, View view) {
        Function0 onClick = model.onClick;
        if (onClick != null) {
            onClick.invoke();
        }
    }

    public void bind(@NonNull TimelogsDayHolder holder) {
        // One seventh of the screen width: the shared background image is shifted per weekday.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels / 7;
        // The image shows only when the day is marked empty, but its matrix is still set on every
        // bind.
        holder.getEmptyBackgroundView().setVisibility(this.empty ? View.VISIBLE : View.GONE);

        ImageView imageView = holder.getEmptyBackgroundView();
        Matrix matrix = new Matrix();
        // DayOfWeek ordinals start at Monday as 0. For example, on a 1080-pixel-wide screen the
        // width is 154, so a Wednesday (ordinal 2) shifts the image left by 308 pixels and a
        // Sunday (ordinal 6) by 924.
        matrix.postTranslate((float) (-width * this.date.getDayOfWeek().ordinal()), 0.0F);
        imageView.setImageMatrix(matrix);

        // Pads the day of month to two digits, so 5 becomes 05 and 12 stays 12.
        holder.getDayView().setText(StringsKt.padStart(String.valueOf(this.date.getDayOfMonth()), 2, '0'));
        holder.getAwayView().setText(String.valueOf(this.awayCount));
        // For example, an awayCount of 3 shows 3 together with its label, while 0 or a negative
        // count hides both.
        int visibility = this.awayCount <= 0 ? View.GONE : View.VISIBLE;
        holder.getAwayView().setVisibility(visibility);
        holder.getAwayLabelView().setVisibility(visibility);
        holder.getPendingView().setVisibility(this.pending ? View.VISIBLE : View.GONE);
        // A new lambda is created on each bind and captures this model. unbind sets the listener
        // back to null.
        holder.getContainerView().setOnClickListener(view -> {
            dispatchClick(this, view);
        });
        // Only Sunday, the last DayOfWeek value, shows the side divider.
        visibility = this.date.getDayOfWeek() == DayOfWeek.SUNDAY ? View.VISIBLE : View.GONE;
        holder.getDividerSideView().setVisibility(visibility);
        // Colours are applied after all text and visibility changes.
        this.applyColors(holder);
    }

    private final void applyColors(TimelogsDayBaseModel.TimelogsDayHolder holder) {
        // Day text is white in both the selected and unselected states.
        int color = holder.getView().getContext().getResources().getColor(android.R.color.white);
        TypedValue colorListDivider = new TypedValue();
        // With resolveRefs true, a reference in the theme is followed, so data holds the resolved
        // colour value.
        holder.getView().getContext().getTheme().resolveAttribute(R.attr.colorListDivider, colorListDivider, true);
        int dividerColor = colorListDivider.data;
        TypedValue selectableColor = new TypedValue();
        holder.getView().getContext().getTheme().resolveAttribute(R.attr.selectableColor, selectableColor, true);
        int awayColor = selectableColor.data;
        holder.getDayView().setTextColor(color);

        // A selected tile gets a divider-coloured container and a white-tinted away badge with
        // divider-coloured text. An unselected tile gets a transparent container and white text on
        // a badge tinted with the selectable colour.
        if (this.selected) {
            holder.getContainerView().setBackgroundColor(dividerColor);
            holder.getAwayView().setTextColor(dividerColor);
            holder.getAwayView().setBackgroundTintList(ColorStateList.valueOf(color));
            holder.getAwayLabelView().setTextColor(color);
        } else {
            holder.getContainerView().setBackgroundColor(holder.getView().getContext().getResources().getColor(android.R.color.transparent));
            holder.getAwayView().setTextColor(color);
            holder.getAwayView().setBackgroundTintList(ColorStateList.valueOf(awayColor));
            holder.getAwayLabelView().setTextColor(awayColor);
        }

    }

    public void unbind(@NonNull TimelogsDayHolder holder) {
        // Only the listener is cleared here. Visibilities and colours are reset by the next bind.
        holder.getContainerView().setOnClickListener(null);
    }

    // Untyped bind entry point; delegates to the typed bind.
    @Override
    public void bind(Object o) {
        bind((TimelogsDayHolder) o);
    }

    public static final class TimelogsDayHolder extends BaseEpoxyHolder {
        /**
         * The index order matches the getters: 0 container, 1 empty background, 2 day, 3 away, 4
         * away label, 5 pending and 6 side divider.
         */
        static final KProperty[] properties = {
                Reflection.property1(new PropertyReference1Impl(TimelogsDayHolder.class, "container", "getContainer()Landroidx/constraintlayout/widget/ConstraintLayout;", 0)),
                Reflection.property1(new PropertyReference1Impl(TimelogsDayHolder.class, "emptyBackground", "getEmptyBackground()Landroid/widget/ImageView;", 0)),
                Reflection.property1(new PropertyReference1Impl(TimelogsDayHolder.class, "day", "getDay()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(TimelogsDayHolder.class, "away", "getAway()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(TimelogsDayHolder.class, "awayLabel", "getAwayLabel()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(TimelogsDayHolder.class, "pending", "getPending()Landroid/view/View;", 0)),
                Reflection.property1(new PropertyReference1Impl(TimelogsDayHolder.class, "dividerSide", "getDividerSide()Landroid/view/View;", 0))
        };

        private final ReadOnlyProperty containerView = bind(R.id.container);
        private final ReadOnlyProperty emptyBackgroundView = bind(R.id.emptyBackgroundImageView);
        private final ReadOnlyProperty dayView = bind(R.id.dayTextView);
        private final ReadOnlyProperty awayView = bind(R.id.awayTextView);
        private final ReadOnlyProperty awayLabelView = bind(R.id.awayLabelTextView);
        private final ReadOnlyProperty pendingView = bind(R.id.pendingView);
        private final ReadOnlyProperty dividerSideView = bind(R.id.dividerSideView);

        public final TextView getAwayView() {
            return (TextView) awayView.getValue(this, properties[3]);
        }

        public final TextView getAwayLabelView() {
            return (TextView) awayLabelView.getValue(this, properties[4]);
        }

        public final ConstraintLayout getContainerView() {
            return (ConstraintLayout) containerView.getValue(this, properties[0]);
        }

        public final TextView getDayView() {
            return (TextView) dayView.getValue(this, properties[2]);
        }

        public final View getDividerSideView() {
            return (View) dividerSideView.getValue(this, properties[6]);
        }

        public final ImageView getEmptyBackgroundView() {
            return (ImageView) emptyBackgroundView.getValue(this, properties[1]);
        }


        public final View getPendingView() {
            return (View) pendingView.getValue(this, properties[5]);
        }
    }

    public final int getAwayCount() {
        return this.awayCount;
    }

    public final LocalDate getDate() {
        return this.date;
    }

    public final Function0 getOnClick() {
        return this.onClick;
    }

    public final boolean getPending() {
        return this.pending;
    }

    public final boolean getEmpty() {
        return this.empty;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setAwayCount(int awayCount) {
        this.awayCount = awayCount;
    }

    /**
     * Replaces the today default. bind reads both the weekday and the day of month from this
     * value.
     */
    public final void setDate(LocalDate date) {
        this.date = date;
    }

    public final void setOnClick(Function0 onClick) {
        // Can be changed without rebinding, because the click helper reads this field when the tap
        // happens.
        this.onClick = onClick;
    }

    public final void setPending(boolean pending) {
        this.pending = pending;
    }

    public final void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
