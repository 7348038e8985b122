/*
 * Shows a header and a message in two text views when Epoxy binds the model. The nested holder
 * looks up both views lazily by resource id through its base holder's bind helper, and the model's
 * bind reads them through the holder's getters. Both strings start empty, so a model bound before
 * any setter runs shows blank text and does not fail on null.
 */
package app.epoxy;

import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.holder.BaseEpoxyHolder;

import nz.co.evvano.kiosk.R;

public abstract class ActivityNoteBaseModel extends EpoxyModelWithHolder {
    @NonNull
    private String header = "";

    @NonNull
    private String message = "";

    /**
     * The header goes to the view with id activityTextView and the message to noteTextView. Each
     * bind overwrites both texts, so a recycled holder does not keep the previous model's strings.
     */
    public void bind(@NonNull ActivityNoteHolder holder) {
        holder.getActivityView().setText(header);
        holder.getNoteView().setText(message);
    }

    // Untyped bind entry point; delegates to the typed bind.
    @Override
    public void bind(Object o) {
        bind((ActivityNoteHolder) o);
    }

    public static final class ActivityNoteHolder extends BaseEpoxyHolder {
        /**
         * These are the property references passed to getValue. Index 0 serves the activity view
         * and index 1 the note view, so this order must stay in step with the two getters below.
         */
        static final KProperty[] properties = {
                Reflection.property1(new PropertyReference1Impl(ActivityNoteHolder.class, "header", "getHeader()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(ActivityNoteHolder.class, "message", "getMessage()Landroid/widget/TextView;", 0))
        };

        private final ReadOnlyProperty activityView = bind(R.id.activityTextView);
        private final ReadOnlyProperty noteView = bind(R.id.noteTextView);

        public final TextView getActivityView() {
            return (TextView) activityView.getValue(this, properties[0]);
        }

        public final TextView getNoteView() {
            return (TextView) noteView.getValue(this, properties[1]);
        }
    }

    public final String getHeader() {
        return this.header;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setHeader(String header) {
        this.header = header;
    }

    public final void setMessage(String message) {
        this.message = message;
    }
}
