package app.epoxy;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.s_2;

import base.BaseHolder;

import nz.co.evvano.kiosk.R;

public abstract class ActivityNoteBaseModel extends s_2 {
    @NonNull
    private String header = "";

    @NonNull
    private String message = "";

    /**
     * Both text views are set on every bind, so a recycled holder never shows earlier text.
     */
    public void bind(@NonNull ActivityNoteHolder holder) {
        holder.getActivityView().setText(header);
        holder.getNoteView().setText(message);
    }

    // Untyped bind entry point; delegates to the typed bind.
    @Override
    public void h0(Object o) {
        bind((ActivityNoteHolder) o);
    }

    public static final class ActivityNoteHolder extends BaseHolder {
        /**
         * Index 0 feeds getActivityView (header) and index 1 feeds getNoteView (message). The
         * getters must keep these indices.
         */
        static final n6.f_2[] properties = {
                i6.u_2.d(new i6.p_2(ActivityNoteHolder.class, "header", "getHeader()Landroid/widget/TextView;", 0)),
                i6.u_2.d(new i6.p_2(ActivityNoteHolder.class, "message", "getMessage()Landroid/widget/TextView;", 0))
        };

        private final j6.a_2 activityView = bind(R.id.activityTextView);
        private final j6.a_2 noteView = bind(R.id.noteTextView);

        public final TextView getActivityView() {
            return (TextView) activityView.a(this, properties[0]);
        }

        public final TextView getNoteView() {
            return (TextView) noteView.a(this, properties[1]);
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
