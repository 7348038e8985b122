/*
 * Keeps the two texts, the background choice and the illustration of an empty-state row, and
 * applies them when Epoxy binds the row's holder. Each enum constant carries a drawable resource
 * id. bind passes those ids to the holder's two image views and sends the two strings to its text
 * views. The update methods only store values; EmptyStateModel wraps them in setters that call
 * onMutation first.
 */
package app.epoxy;

import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.holder.BaseEpoxyHolder;
import nz.co.evvano.kiosk.R;

public abstract class BaseEmptyStateModel extends EpoxyModelWithHolder {

    /**
     * With these defaults, a model bound before any setter is called shows empty texts on the BLUE
     * background with the PAYSLIPS image.
     */
    private String title = "";
    private String subtitle = "";
    private BackgroundColor backgroundColor = BackgroundColor.BLUE;
    private EmptyImage emptyImage = EmptyImage.PAYSLIPS;

    public void bind(EmptyStateHolder holder) {
        holder.getTitle().setText(title);
        holder.getSubtitle().setText(subtitle);
        // getDrawableRes is called on the stored constant, so a null backgroundColor or emptyImage
        // passed to the update methods throws once the row is bound.
        holder.getBackground().setImageResource(backgroundColor.getDrawableRes());
        holder.getEmptyState().setImageResource(emptyImage.getDrawableRes());
    }

    public static final class EmptyStateHolder extends BaseEpoxyHolder {

        /**
         * The getters read these delegates using the properties entry at the same index: title 0,
         * subtitle 1, background 2, emptyState 3.
         */
        private final ReadOnlyProperty title = bind(R.id.titleTextView);
        private final ReadOnlyProperty subtitle = bind(R.id.subtitleTextView);
        private final ReadOnlyProperty background = bind(R.id.backgroundImageView);
        private final ReadOnlyProperty emptyState = bind(R.id.emptyStateImage);


        public final TextView getTitle() {
            return (TextView) title.getValue(this, properties[0]);
        }

        public final TextView getSubtitle() {
            return (TextView) subtitle.getValue(this, properties[1]);
        }

        public final ImageView getBackground() {
            return (ImageView) background.getValue(this, properties[2]);
        }

        public final ImageView getEmptyState() {
            return (ImageView) emptyState.getValue(this, properties[3]);
        }

        static final KProperty[] properties = new KProperty[]{
                Reflection.property1(new PropertyReference1Impl(EmptyStateHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(EmptyStateHolder.class, "subtitle", "getSubtitle()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(EmptyStateHolder.class, "background", "getBackground()Landroid/widget/ImageView;", 0)),
                Reflection.property1(new PropertyReference1Impl(EmptyStateHolder.class, "emptyState", "getEmptyState()Landroid/widget/ImageView;", 0))
        };
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public BackgroundColor getBackgroundColor() {
        return this.backgroundColor;
    }

    public EmptyImage getEmptyImage() {
        return this.emptyImage;
    }

    public void updateTitle(String title) {
        this.title = title;
    }

    public void updateSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void updateBackgroundColor(BackgroundColor backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void updateEmptyImage(EmptyImage emptyImage) {
        this.emptyImage = emptyImage;
    }

    /**
     * This is the untyped entry point that Epoxy calls; it forwards to the typed bind above, and
     * the cast relies on EmptyStateModel.createNewHolder returning an EmptyStateHolder.
     */
    @Override
    public void bind(Object holder) {
        bind((EmptyStateHolder) holder);
    }

    /**
     * Maps each background choice to the drawable drawn behind the content; bind reads the id
     * through getDrawableRes.
     */
    public enum BackgroundColor {
        BLUE(R.drawable.bg_blue),
        GREY(R.drawable.bg_grey),
        GREY_COLORED(R.drawable.bg_grey_colored),
        ORANGE(R.drawable.bg_orange);

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
        private final int drawableRes;

        public final int getDrawableRes() {
            return this.drawableRes;
        }

        private BackgroundColor(int drawableRes) {
            this.drawableRes = drawableRes;
        }
    }

    /**
     * Maps each empty-state illustration to its drawable; a new constant needs only its resource
     * id in the constructor call.
     */
    public enum EmptyImage {
        PAYSLIPS(R.drawable.payslips_empty),
        LEAVE_REQUEST(R.drawable.leave_request_empty),
        BALANCES(R.drawable.balances_empty),
        TAX_SUMMARY(R.drawable.tax_summary_empty);

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
        private final int drawableRes;

        public final int getDrawableRes() {
            return this.drawableRes;
        }

        private EmptyImage(int drawableRes) {
            this.drawableRes = drawableRes;
        }
    }
}
