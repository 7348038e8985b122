package app.epoxy;

import android.widget.TextView;

import com.airbnb.epoxy.s_2;

import app.holder.BaseEpoxyHolder;

import nz.co.evvano.kiosk.R;

import i6.j_2;

/**
 * Dashboard heading that shows a single line of text.
 */
public abstract class DashboardTitleModel extends s_2 {
    /**
     * Starts empty so a bind before setText2 shows blank text.
     */
    private String text = "";

    public void bind(TitleHolder holder) {
        j_2.h(holder, "holder");
        holder.getTitle6().setText(this.text);
    }

    public final String getText() {
        return this.text;
    }

    public final void setText2(String str) {
        j_2.h(str, "<set-?>");
        this.text = str;
    }

    @Override
    public void h0(Object o) {
        bind((TitleHolder) o);
    }

    public static final class TitleHolder extends BaseEpoxyHolder {
        static final n6.f_2[] $$delegatedProperties = {i6.u_2.d(new i6.p_2(TitleHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0))};
        private final j6.a_2 titleView = viewDelegate(R.id.titleTextView);

        public final TextView getTitle6() {
            return (TextView) this.titleView.a(this, $$delegatedProperties[0]);
        }
    }
}
