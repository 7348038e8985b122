/*
 * Renders a drafts summary card whose look follows a DraftsStatus. In the drafts state it shows
 * the draft count and a send-to-result date range; in the success and failure states it shows a
 * result icon and message. Values live in plain fields with final getters and setters and are
 * applied in bind, which first toggles two view groups and the submit button and then fills in the
 * text for the current state. The nested Holder reaches each view through a read-only property
 * delegate keyed by view id, and unbind clears both click listeners.
 */
package app.epoxy;

import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.holder.BaseEpoxyHolder;
import app.payroll.DateFormatter;
import java.util.Date;

import nz.co.evvano.kiosk.R;

public abstract class DraftsSummaryModel extends EpoxyModelWithHolder {
    private View.OnClickListener gotoListener;

    private int draftCount;

    /**
     * Both dates default to the time the model is created.
     */
    private Date sendDate = new Date();

    private Date resultDate = new Date();

    private DraftsStatus status = DraftsStatus.DRAFTS;

    private View.OnClickListener submitListener;

    public void bind(Holder holder) {
        Context context = holder.getView().getContext();
        // Listeners are set on every bind, null included, so a recycled holder does not keep a
        // listener from an earlier model.
        holder.getGotoButton().setOnClickListener(gotoListener);
        holder.getSubmitButton().setOnClickListener(submitListener);

        // Visibility is set before the switch. For example, FAILURE with two drafts shows the
        // success group, hides the draft group and keeps the submit button visible, while FAILURE
        // with zero drafts also hides the button.
        holder.getSuccessGroup().setVisibility(((status == DraftsStatus.SUCCESS) || (status == DraftsStatus.FAILURE)) ? View.VISIBLE : View.GONE);
        holder.getDraftGroup().setVisibility((status == DraftsStatus.DRAFTS) ? View.VISIBLE : View.GONE);
        // The button is hidden on SUCCESS or when draftCount is zero or negative, which is why the
        // SUCCESS branch below sets no button text.
        holder.getSubmitButton().setVisibility(((status == DraftsStatus.SUCCESS) || (draftCount <= 0)) ? View.GONE : View.VISIBLE);

        // status must not be null, because switching on a null enum throws NullPointerException,
        // even though the visibility lines above accept null.
        switch (status) {
            case DRAFTS: {
                holder.getDraftCount().setText(String.valueOf(draftCount));
                DateFormatter formatter = DateFormatter.INSTANCE;

                // Produces "<send date> to <result date>" with the shared DateFormatter instance;
                // the joining word is a literal, not a string resource.
                holder.getDates().setText(formatter.format(sendDate) + " to " + formatter.format(resultDate));
                // DRAFTS resets the button label, which a recycled holder may still show as the
                // retry text from a FAILURE bind.
                holder.getSubmitButton().setText(context.getString(R.string.send_drafts));
                break;
            }
            case SUCCESS: {
                holder.getResultImageView().setImageDrawable(ContextCompat.getDrawable(holder.getView().getContext(), R.drawable.ic_dashboard_tick));
                holder.getResultText().setText(context.getString(R.string.all_drafts_sent));
                break;
            }
            case FAILURE: {
                holder.getResultImageView().setImageDrawable(ContextCompat.getDrawable(holder.getView().getContext(), R.drawable.ic_cross_evvano));
                holder.getResultText().setText(context.getString(R.string.drafts_failed_to_send));
                holder.getSubmitButton().setText(context.getString(R.string.retry));
                break;
            }
        }
    }

    public final View.OnClickListener getGotoListener() {
        return gotoListener;
    }

    public final int getDraftCount() {
        return draftCount;
    }

    public final Date getResultDate() {
        return resultDate;
    }

    public final Date getSendDate() {
        return sendDate;
    }

    public final View.OnClickListener getSubmitListener() {
        return submitListener;
    }

    public final DraftsStatus getStatus() {
        return status;
    }

    public final void setGotoListener(View.OnClickListener gotoListener) {
        this.gotoListener = gotoListener;
    }

    public final void setDraftCount(int draftCount) {
        this.draftCount = draftCount;
    }

    public final void setResultDate(Date resultDate) {
        this.resultDate = resultDate;
    }

    public final void setSendDate(Date sendDate) {
        this.sendDate = sendDate;
    }

    public final void setSubmitListener(View.OnClickListener submitListener) {
        this.submitListener = submitListener;
    }

    public final void setStatus(DraftsStatus status) {
        this.status = status;
    }

    public void unbind(Holder holder) {
        // Detaches both listeners set in bind; visibility and text stay as they are until the next
        // bind.
        holder.getGotoButton().setOnClickListener(null);
        holder.getSubmitButton().setOnClickListener(null);
    }

    @Override
    public void bind(Object o) {
        // Epoxy passes the holder as Object, and the cast throws ClassCastException for any other
        // holder type.
        bind((Holder) o);
    }

    public enum DraftsStatus {
        DRAFTS,
        SUCCESS,
        FAILURE;

        /**
         * The three constants in declaration order, as a Kotlin EnumEntries list built from
         * values().
         */
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    }

    public static final class Holder extends BaseEpoxyHolder {
        /**
         * Descriptors read by position in the getters below; each getter passes the entry at its
         * own index, so inserting or reordering entries means updating every index.
         */
        static final KProperty[] properties = {
                Reflection.property1(new PropertyReference1Impl(Holder.class, "draftCount", "getDraftCount()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(Holder.class, "dates", "getDates()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(Holder.class, "resultImageView", "getResultImageView()Landroid/widget/ImageView;", 0)),
                Reflection.property1(new PropertyReference1Impl(Holder.class, "resultTextView", "getResultTextView()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(Holder.class, "gotoButton", "getGotoButton()Landroid/widget/Button;", 0)),
                Reflection.property1(new PropertyReference1Impl(Holder.class, "submitButton", "getSubmitButton()Landroid/widget/Button;", 0)),
                Reflection.property1(new PropertyReference1Impl(Holder.class, "draftGroup",
                        "getDraftGroup()Landroidx/constraintlayout/widget/Group;", 0)),
                Reflection.property1(new PropertyReference1Impl(Holder.class, "successGroup",
                        "getSuccessGroup()Landroidx/constraintlayout/widget/Group;", 0))};

        /**
         * Each delegate is made by BaseEpoxyHolder.bind for one view id. The getters cast its
         * value, so the layout must supply a view of the matching type at each id.
         */
        private final ReadOnlyProperty draftCountTextView = bind(R.id.draftCountTextView);

        private final ReadOnlyProperty datesTextView = bind(R.id.datesTextView);

        private final ReadOnlyProperty resultImageView = bind(R.id.resultImageView);

        private final ReadOnlyProperty resultTextView = bind(R.id.resultTextView);

        private final ReadOnlyProperty gotoButton = bind(R.id.goToButton);

        private final ReadOnlyProperty submitButton = bind(R.id.submitButton);

        private final ReadOnlyProperty draftGroup = bind(R.id.draftGroup);

        private final ReadOnlyProperty successGroup = bind(R.id.successGroup);

        public final TextView getDates() {
            return (TextView) this.datesTextView.getValue(this, Holder.properties[1]);
        }

        public final TextView getDraftCount() {
            return (TextView) this.draftCountTextView.getValue(this, Holder.properties[0]);
        }

        public final Group getDraftGroup() {
            return (Group) this.draftGroup.getValue(this, Holder.properties[6]);
        }

        public final Button getGotoButton() {
            return (Button) this.gotoButton.getValue(this, Holder.properties[4]);
        }

        public final ImageView getResultImageView() {
            return (ImageView) this.resultImageView.getValue(this, Holder.properties[2]);
        }

        public final TextView getResultText() {
            return (TextView) this.resultTextView.getValue(this, Holder.properties[3]);
        }

        public final Button getSubmitButton() {
            return (Button) this.submitButton.getValue(this, Holder.properties[5]);
        }

        public final Group getSuccessGroup() {
            return (Group) this.successGroup.getValue(this, Holder.properties[7]);
        }
    }
}
