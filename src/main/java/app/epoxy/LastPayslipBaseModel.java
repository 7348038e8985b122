/*
 * Base Epoxy model for a card with a title, a date, an amount that starts masked and can be
 * revealed, and a button that runs a caller-supplied click listener. Setters fill the fields
 * before binding, and bindHolder either shows a no-payslips message or fills the card and wires
 * the toggle. The hideAmount flag is shared by the two toggle handlers and updateVisibility, which
 * swaps the eye icon together with the masked or formatted text. The nested holder resolves the
 * views and keeps one layout-change listener that shows the circle image only when the current
 * text fits inside it.
 */
package app.epoxy;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.holder.BaseEpoxyHolder;
import app.payroll.AmountFormat;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import nz.co.evvano.kiosk.R;

public abstract class LastPayslipBaseModel extends EpoxyModelWithHolder {

    private View.OnClickListener clickListener;
    private double amount;
    private String dateLastPayslip;
    private String title;
    /**
     * Masks the amount; reset to true on every bind, so a rebound or recycled card never opens
     * with the amount shown.
     */
    private boolean hideAmount = true;

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final String getDateLastPayslip() {
        return this.dateLastPayslip;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Tapping the eye button flips the mask and redraws only the icon and amount text, without a
     * full rebind.
     */
    private static final void onVisibilityButtonClick(LastPayslipBaseModel lastPayslipBaseModel, LastPayslipHolder lastPayslipHolder, View view) {
        lastPayslipBaseModel.hideAmount = !lastPayslipBaseModel.hideAmount;
        lastPayslipBaseModel.updateVisibility(lastPayslipHolder);
    }

    /**
     * Tapping the amount text performs the same flip as the eye button, so either view toggles the
     * mask.
     */
    private static final void onDataDetailClick(LastPayslipBaseModel lastPayslipBaseModel, LastPayslipHolder lastPayslipHolder, View view) {
        lastPayslipBaseModel.hideAmount = !lastPayslipBaseModel.hideAmount;
        lastPayslipBaseModel.updateVisibility(lastPayslipHolder);
    }

    /**
     * Shrinks the currency sign and the decimals relative to the whole digits. For a formatted
     * string such as "$1,234.56", the first character is drawn at 60% size and ".56" at 45%.
     */
    private final Spannable formatAmount(double amount) {
        String formatted = AmountFormat.Default.format(amount);
        SpannableString spannableString = new SpannableString(formatted);
        // When a dollar sign is present anywhere, the span still covers only the first character.
        if (StringsKt.contains(spannableString, "$", false)) {
            spannableString.setSpan(new RelativeSizeSpan(0.6f), 0, 1, 18);
        }
        if (StringsKt.contains(spannableString, ".", false)) {
            // indexOf finds the first dot and everything from it to the end is scaled; text with
            // no dot stays at full size.
            spannableString.setSpan(new RelativeSizeSpan(0.45f), StringsKt.indexOf(spannableString, ".", 0, false), spannableString.length(), 18);
        }

        return spannableString;
    }

    private final void updateVisibility(LastPayslipHolder lastPayslipHolder) {
        Context context = lastPayslipHolder.getView().getContext();
        // Icon and text are always set together, so after any toggle they agree on whether the
        // amount is shown.
        if (this.hideAmount) {
            lastPayslipHolder.getVisibilityButton().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_no_show));
            lastPayslipHolder.getDataDetail().setText(context.getString(R.string.hidden_currency));
        }
        else {
            lastPayslipHolder.getVisibilityButton().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_show));
            lastPayslipHolder.getDataDetail().setText(formatAmount(this.amount));
        }
    }

    public void bindHolder(LastPayslipHolder lastPayslipHolder) {
        this.hideAmount = true;
        // A null date means there is no payslip: the payslip group is set to GONE, the date view
        // shows the no-payslips message, and no listeners are attached.
        if (this.dateLastPayslip == null) {
            lastPayslipHolder.getPayslipGroup().setVisibility(8);
            lastPayslipHolder.getDateLastPayslip().setText(lastPayslipHolder.getView().getContext().getString(R.string.no_payslips_to_display));

        } else {
            // Set back to VISIBLE because a recycled holder may have been hidden by the no-payslip
            // branch.
            lastPayslipHolder.getPayslipGroup().setVisibility(0);
            lastPayslipHolder.getTitle().setText(this.title);
            // The lambdas capture this holder, so a toggle redraws the same views that were bound.
            lastPayslipHolder.getVisibilityButton().setOnClickListener((view) -> {onVisibilityButtonClick(LastPayslipBaseModel.this, lastPayslipHolder, view); });
            lastPayslipHolder.getDataDetail().setOnClickListener((view) -> { onDataDetailClick(LastPayslipBaseModel.this, lastPayslipHolder, view); });
            // Comes after the hideAmount reset and the listener setup, so the card opens with the
            // masked text and the closed-eye icon.
            updateVisibility(lastPayslipHolder);
            lastPayslipHolder.getDateLastPayslip().setText(this.dateLastPayslip);
            lastPayslipHolder.getButton().setOnClickListener(clickListener);
            // The holder's single listener instance is added here and removed in unbindHolder;
            // because it is the same object, the removal matches.
            lastPayslipHolder.getView().addOnLayoutChangeListener(lastPayslipHolder.getLayoutChangeListener());
        }
    }

    @Override
    public void bind(Object obj) {
        // Epoxy calls the untyped bind; the cast expects the holder made by a subclass's
        // createNewHolder.
        bindHolder((LastPayslipHolder) obj);
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final void setDateLastPayslip(String dateLastPayslip) {
        this.dateLastPayslip = dateLastPayslip;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Detaches the root view's click listener, the two toggle listeners and the layout listener,
     * so a recycled holder no longer runs this model's toggle or circle logic.
     */
    public void unbindHolder(LastPayslipHolder lastPayslipHolder) {
        lastPayslipHolder.getView().setOnClickListener((View.OnClickListener) null);
        lastPayslipHolder.getVisibilityButton().setOnClickListener((View.OnClickListener) null);
        lastPayslipHolder.getDataDetail().setOnClickListener((View.OnClickListener) null);
        lastPayslipHolder.getView().removeOnLayoutChangeListener(lastPayslipHolder.getLayoutChangeListener());
    }

    /**
     * Holder that resolves the card's views by id and owns the layout-change listener used for the
     * circle.
     */
    public static final class LastPayslipHolder extends BaseEpoxyHolder {
        /**
         * Each getter passes properties[n] to getValue for its view, so the order of these entries
         * has to match the indices the getters use.
         */
        static final KProperty[] properties = {
                Reflection.property1(new PropertyReference1Impl(LastPayslipHolder.class, "visibilityButton", "getVisibilityButton()Landroid/widget/ImageButton;", 0)),
                Reflection.property1(new PropertyReference1Impl(LastPayslipHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(LastPayslipHolder.class, "dataDetail", "getDataDetail()Landroid/widget/TextSwitcher;", 0)),
                Reflection.property1(new PropertyReference1Impl(LastPayslipHolder.class, "dateLastPayslip", "getDateLastPayslip()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(LastPayslipHolder.class, "button", "getButton()Landroid/widget/Button;", 0)),
                Reflection.property1(new PropertyReference1Impl(LastPayslipHolder.class, "payslipGroup", "getPayslipGroup()Landroidx/constraintlayout/widget/Group;", 0)),
                Reflection.property1(new PropertyReference1Impl(LastPayslipHolder.class, "circle", "getCircle()Landroid/widget/ImageView;", 0))};
        private final ReadOnlyProperty visibilityButton = bind(R.id.visibilityButton);
        private final ReadOnlyProperty title = bind(R.id.titleLastPayslip);
        private final ReadOnlyProperty dataDetail = bind(R.id.dataDetailTextView);
        private final ReadOnlyProperty dateLastPayslip = bind(R.id.dateLastPayslip);
        private final ReadOnlyProperty button = bind(R.id.payslipButton);
        private final ReadOnlyProperty payslipGroup = bind(R.id.payslipGroup);
        private final ReadOnlyProperty circle = bind(R.id.circle);
        /**
         * Created once per holder so that bind and unbind add and remove the same object.
         */
        private final View.OnLayoutChangeListener layoutChangeListener;

        public LastPayslipHolder() {
            LastPayslipHolder lastPayslipHolder = this;
            // On every layout change of the card view, recomputes the circle's visibility from the
            // holder's current measurements.
            layoutChangeListener = (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> updateCircleVisibility(lastPayslipHolder, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);

        }

        public final ImageButton getVisibilityButton() {
            return (ImageButton) visibilityButton.getValue(this, properties[0]);
        }

        public final TextView getTitle() {
            return (TextView) title.getValue(this, properties[1]);
        }

        public final TextSwitcher getDataDetail() {
            return (TextSwitcher) dataDetail.getValue(this, properties[2]);
        }

        public final TextView getDateLastPayslip() {
            return (TextView) dateLastPayslip.getValue(this, properties[3]);
        }

        public final Button getButton() {
            return (Button) button.getValue(this, properties[4]);
        }

        public final Group getPayslipGroup() {
            return (Group) payslipGroup.getValue(this, properties[5]);
        }

        /**
         * Private because only updateCircleVisibility reads it.
         */
        private final ImageView getCircle() {
            return (ImageView) circle.getValue(this, properties[6]);
        }

        public final View.OnLayoutChangeListener getLayoutChangeListener() {
            return layoutChangeListener;
        }

        private static final void updateCircleVisibility(LastPayslipHolder lastPayslipHolder, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Uses the child the TextSwitcher is showing right now, so the check follows whichever
            // text, masked or revealed, is on screen.
            View currentView = lastPayslipHolder.getDataDetail().getCurrentView();
            float height = lastPayslipHolder.getCircle().getMeasuredHeight();
            float width = lastPayslipHolder.getCircle().getMeasuredWidth();
            // The circle is shown only when it is not too flat and the current text fits inside 64.7% of its width
            double freeWidth = width * 0.647 - currentView.getMeasuredWidth();
            // Example: a 100x70 circle gives a ratio of 0.7, which is not below 0.647; with 50 px
            // of text, freeWidth is 64.7 - 50 = 14.7, so the circle is VISIBLE. With 70 px of text
            // freeWidth is -5.3 and the circle becomes INVISIBLE, keeping its space. A zero width
            // always hides it, because freeWidth can then never exceed zero.
            if (!(height / width < 0.647) && !(freeWidth <= 0.0)) {
                lastPayslipHolder.getCircle().setVisibility(0);
            } else {
                lastPayslipHolder.getCircle().setVisibility(4);
            }
        }
    }

}
