/*
 * Epoxy model for a document card that shows a title, dates, an optional description, an optional
 * payslip icon and an optional delete button. bind copies the fields into the views held by
 * DocumentCardHolder and attaches click listeners. Those listeners read the nullable Kotlin
 * callbacks only at click time, and unbind detaches them again. The expanded flag has no
 * EpoxyAttribute annotation and is changed only through setExpanded. It switches the card between
 * a raised, multi-line state and a flat, single-line state.
 */
package app.epoxy;

import kotlin.text.StringsKt;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.holder.BaseEpoxyHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import nz.co.evvano.kiosk.R;

/**
 * Base class representing a document card.
 */
@EpoxyModelClass
public abstract class DocumentCardModel extends EpoxyModelWithHolder<DocumentCardModel.DocumentCardHolder> {
    /**
     * Read only in bind: true gives elevation 8 and unlimited description lines; false gives
     * elevation 0 and one line.
     */
    private boolean expanded;

    @EpoxyAttribute
    @NotNull
    private String title = "";

    @EpoxyAttribute
    @NotNull
    private String dates = "";

    /**
     * Nullable, unlike title and dates; a null or blank value hides the description view.
     */
    @EpoxyAttribute
    @Nullable
    private String description = "";

    /**
     * Controls whether the payslip icon is visible and whether it gets a click listener.
     */
    @EpoxyAttribute
    private boolean showPayslip;

    @EpoxyAttribute
    @Nullable
    private Function0<Unit> onCardClick;

    /**
     * Receives the clicked view; when null, bind hides the delete button.
     */
    @EpoxyAttribute
    @Nullable
    private Function1<View, Unit> onDeleteClick;

    @Override
    public void bind(@NotNull DocumentCardHolder holder) {
        // The lambdas call the dispatch methods, so the callback used is whichever one is in the
        // field at the moment of the click.
        holder.getCard().setOnClickListener(v -> dispatchCardClick(v));
        holder.getDeleteButton().setOnClickListener(v -> dispatchDeleteClick(v));
        holder.getTitle().setText(title);
        holder.getDates().setText(dates);

        // The description is shown only when it is non-null and not blank.
        // Otherwise the view is hidden and its previous text is left untouched.
        if (!(description != null && !StringsKt.isBlank(description))) {
            holder.getDescription().setVisibility(View.GONE);
        } else {
            holder.getDescription().setText(description);
            holder.getDescription().setVisibility(View.VISIBLE);
        }

        // Visibility is set on every bind. A hidden icon gets no new listener here; unbind clears
        // any listener left from an earlier bind.
        holder.getPayslipImage().setVisibility(showPayslip ? View.VISIBLE : View.GONE);
        // The delete button is shown only when there is a callback to handle it.
        holder.getDeleteButton().setVisibility((onDeleteClick == null) ? View.GONE : View.VISIBLE);
        if (showPayslip) {
            holder.getPayslipImage().setOnClickListener(v -> dispatchPayslipClick(v));
        }

        // Example: expanded true gives the card 8 px of elevation and lets the description wrap
        // over as many lines as it needs; false gives 0 px and one line.
        if (expanded) {
            ViewCompat.setElevation(holder.getCard(), 8F);
            holder.getDescription().setMaxLines(-1);
            holder.getDescription().setSingleLine(false);
        } else {
            ViewCompat.setElevation(holder.getCard(), 0F);
            holder.getDescription().setMaxLines(1);
            holder.getDescription().setSingleLine(true);
        }
    }

    @Override
    public void unbind(@NotNull DocumentCardHolder holder) {
        // Clears all three listeners so a recycled view cannot call back into this model after
        // another model takes it over.
        holder.getCard().setOnClickListener(null);
        holder.getDeleteButton().setOnClickListener(null);
        holder.getPayslipImage().setOnClickListener(null);
    }

    private void dispatchCardClick(@NotNull View view) {
        // The field is copied to a local so the null check and the call use the same value.
        Function0<Unit> onCardClick = this.onCardClick;
        if (onCardClick != null) {
            onCardClick.invoke();
        }
    }

    private void dispatchPayslipClick(@NotNull View view) {
        // A tap on the payslip icon runs the same onCardClick callback as a tap on the card.
        Function0<Unit> onCardClick = this.onCardClick;
        if (onCardClick != null) {
            onCardClick.invoke();
        }
    }

    private void dispatchDeleteClick(@NotNull View view) {
        Function1<View, Unit> onDeleteClickedListener = this.onDeleteClick;
        if (onDeleteClickedListener != null) {
            // The delete callback gets the tapped view, unlike onCardClick, which takes no
            // argument.
            onDeleteClickedListener.invoke(view);
        }
    }

    @NotNull
    public final String getDates() {
        return this.dates;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    @Nullable
    public final Function0<Unit> getOnCardClick() {
        return this.onCardClick;
    }

    public final Function1<View, Unit> getOnDeleteClick() {
        return this.onDeleteClick;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    public final boolean isShowPayslip() {
        return this.showPayslip;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public final void setDates(@NotNull String dates) {
        this.dates = dates;
    }

    public final void setOnCardClick(@Nullable Function0<Unit> onCardClick) {
        this.onCardClick = onCardClick;
    }

    public final void setOnDeleteClick(@Nullable Function1<View, Unit> onDeleteClick) {
        this.onDeleteClick = onDeleteClick;
    }

    public final void setDescription(@Nullable String description) {
        this.description = description;
    }

    public final void setShowPayslip(boolean showPayslip) {
        this.showPayslip = showPayslip;
    }

    public final void setTitle(@NotNull String title) {
        this.title = title;
    }

    /**
     * Holds the card's views. Each getter reads its view through a ReadOnlyProperty made by bind
     * with a view id, and passes the matching $$delegatedProperties entry as that property's
     * metadata.
     */
    static public final class DocumentCardHolder extends BaseEpoxyHolder {

        public final CardView getCard() {
            return (CardView) this.card.getValue(this, $$delegatedProperties[0]);
        }

        private final ReadOnlyProperty card = bind(R.id.cardView);

        public final TextView getTitle() {
            return (TextView) this.title.getValue(this, $$delegatedProperties[1]);
        }

        private final ReadOnlyProperty title = bind(R.id.titleTextView);

        public final TextView getDates() {
            return (TextView) this.dates.getValue(this, $$delegatedProperties[2]);
        }

        private final ReadOnlyProperty dates = bind(R.id.datesTextView);

        public final TextView getDescription() {
            return (TextView) this.description.getValue(this, $$delegatedProperties[3]);
        }

        private final ReadOnlyProperty description = bind(R.id.descriptionTextView);

        public final ImageButton getDeleteButton() {
            return (ImageButton) this.deleteButton.getValue(this, $$delegatedProperties[4]);
        }

        private final ReadOnlyProperty deleteButton = bind(R.id.deleteImageView);

        public final ImageView getPayslipImage() {
            return (ImageView) this.payslipImage.getValue(this, $$delegatedProperties[5]);
        }

        private final ReadOnlyProperty payslipImage = bind(R.id.payslipImageView);

        /**
         * Getters use indices in declaration order: card 0, title 1, dates 2, description 3,
         * deleteButton 4, payslipImage 5. Reordering entries without changing those indices passes
         * the wrong metadata.
         */
        static final KProperty[] $$delegatedProperties = new KProperty[]{
            Reflection.property1(
                    new PropertyReference1Impl(
                            DocumentCardHolder.class,
                            "card",
                            "getCard()Landroidx/cardview/widget/CardView;",
                            0
                    )
            ),
            Reflection.property1(
                    new PropertyReference1Impl(
                            DocumentCardHolder.class,
                            "title",
                            "getTitle()Landroid/widget/TextView;",
                            0
                    )
            ),
            Reflection.property1(
                    new PropertyReference1Impl(
                            DocumentCardHolder.class,
                            "dates",
                            "getDates()Landroid/widget/TextView;",
                            0
                    )
            ),
            Reflection.property1(
                    new PropertyReference1Impl(
                            DocumentCardHolder.class,
                            "description",
                            "getDescription()Landroid/widget/TextView;",
                            0
                    )
            ),
            Reflection.property1(
                    new PropertyReference1Impl(
                            DocumentCardHolder.class,
                            "deleteButton",
                            "getDeleteButton()Landroid/widget/ImageButton;",
                            0
                    )
            ),
            Reflection.property1(
                    new PropertyReference1Impl(
                            DocumentCardHolder.class,
                            "payslipImage",
                            "getPayslipImage()Landroid/widget/ImageView;",
                            0
                    )
            )
        };
    }
}
