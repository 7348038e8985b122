/*
 * Renders one timelog activity row: a title, hours, an optional status, and a note that may carry
 * an approver note with an italic label. Values sit in plain fields with final getters and setters
 * and default to empty strings. bind copies them into the Holder's views, hands the note to
 * bindNote, and wires one click listener to both the row and the trailing image. The status text
 * also picks that image's icon, and unbind clears both listeners.
 */
package app.epoxy;

import kotlin.text.StringsKt;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.holder.BaseEpoxyHolder;
import nz.co.evvano.kiosk.R;

public abstract class TimelogsActivityBaseModel extends EpoxyModelWithHolder {
    /**
     * Inserted before the approver note and also searched for when placing the italic span.
     */
    private final String approverNoteLabel = "Approver Note:";

    private String activityTitle = "";

    private String note = "";

    private String approverNote = "";

    private String hours = "";

    private String status = "";

    private View.OnClickListener clickListener;

    private void bindNote(Holder holder) {
        // In case of empty approver note, just show a simple note (maybe still empty)
        if (StringsKt.isBlank(approverNote)) {
            // No note value
            if (StringsKt.isBlank(note)) {
                // The text is cleared as well as hidden, so a recycled view holds no earlier note;
                // isBlank treats whitespace-only text as empty.
                holder.getNote().setVisibility(View.GONE);
                holder.getNote().setText("");
                // Only note value
            } else {
                holder.getNote().setVisibility(View.VISIBLE);
                holder.getNote().setText(note);
            }

            // In case of an approver note, show it below the note, with its label in italic.
        } else {
            // Example: note "Left early" and approver note "OK" give "Left early \n\nApprover
            // Note:\nOK". A blank note still gets the spacer and label before the approver note.
            String textToShow = note + " \n\n" + approverNoteLabel + "\n" + approverNote;
            SpannableString approverNoteString = new SpannableString(textToShow);

            StyleSpan italicSpan = new StyleSpan(Typeface.ITALIC);

            // indexOf finds the first case-sensitive match of the label from index 0, and the end
            // is that index plus the label length, here 13 + 14 = 27. INCLUSIVE_INCLUSIVE lets
            // text inserted at either edge take the italic style too.
            approverNoteString.setSpan(
                    italicSpan,
                    StringsKt.indexOf(textToShow, approverNoteLabel, 0, false),
                    StringsKt.indexOf(textToShow, approverNoteLabel, 0, false) + approverNoteLabel.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            holder.getNote().setVisibility(View.VISIBLE);
            holder.getNote().setText(approverNoteString);
        }
    }

    public void bind(Holder holder) {
        // The row and the image at its end get the same listener, so tapping either has the same
        // effect.
        holder.getView().setOnClickListener(clickListener);
        holder.getActivityTitle().setText(activityTitle);
        bindNote(holder);
        holder.getHours().setText(hours);
        holder.getStatus().setText(status);
        // The status text is set even when blank and then hidden; a whitespace-only status is
        // hidden too.
        holder.getStatus().setVisibility(StringsKt.isBlank(status) ? View.GONE : View.VISIBLE);

        // Only an exact, case-sensitive "Draft" status shows the edit icon; any other value, blank
        // included, shows the chevron.
        if ("Draft".equals(status)) {
            holder.getDeleteImage().setImageDrawable(ContextCompat.getDrawable(holder.getView().getContext(), R.drawable.ic_edit));
        } else {
            holder.getDeleteImage().setImageDrawable(ContextCompat.getDrawable(holder.getView().getContext(), R.drawable.ic_chevron_right));
        }

        holder.getDeleteImage().setOnClickListener(clickListener);
    }

    public final String getActivityTitle() {
        return activityTitle;
    }

    public final String getApproverNote() {
        return approverNote;
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final String getHours() {
        return hours;
    }

    public final String getNote() {
        return note;
    }

    public final String getStatus() {
        return status;
    }

    public final void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public final void setApproverNote(String approverNote) {
        this.approverNote = approverNote;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setHours(String hours) {
        this.hours = hours;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    /**
     * Clears the image listener and the row listener set in bind.
     */
    public void unbind(Holder holder) {
        holder.getDeleteImage().setOnClickListener(null);
        holder.getView().setOnClickListener(null);
    }

    @Override
    public void bind(Object o) {
        // The cast throws ClassCastException if Epoxy passes a holder of another type.
        bind((Holder) o);
    }

    public static final class Holder extends BaseEpoxyHolder {
        /**
         * Descriptors read by position in the getters below; the fifth entry serves
         * getDeleteImage, so the order must stay in step with the indices used.
         */
        static final KProperty[] properties = {
                Reflection.property1(new PropertyReference1Impl(Holder.class, "activityTitle", "getActivityTitle()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(Holder.class, "note", "getNote()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(Holder.class, "hours", "getHours()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(Holder.class, "status", "getStatus()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(Holder.class, "image", "getImage()Landroid/widget/ImageButton;", 0))};

        private final ReadOnlyProperty activityTextView = bind(R.id.activityTextView);

        private final ReadOnlyProperty noteTextView = bind(R.id.noteTextView);

        private final ReadOnlyProperty hoursTextView = bind(R.id.hoursTextView);

        private final ReadOnlyProperty statusTextView = bind(R.id.statusTextView);

        /**
         * Its getter casts it to ImageButton, so the view at this id must be one.
         */
        private final ReadOnlyProperty deleteImageView = bind(R.id.deleteImageView);

        public final TextView getActivityTitle() {
            return (TextView) this.activityTextView.getValue(this, Holder.properties[0]);
        }

        public final TextView getHours() {
            return (TextView) this.hoursTextView.getValue(this, Holder.properties[2]);
        }

        public final ImageButton getDeleteImage() {
            return (ImageButton) this.deleteImageView.getValue(this, Holder.properties[4]);
        }

        public final TextView getNote() {
            return (TextView) this.noteTextView.getValue(this, Holder.properties[1]);
        }

        public final TextView getStatus() {
            return (TextView) this.statusTextView.getValue(this, Holder.properties[3]);
        }
    }
}
