/*
 * Holds a pending row's title, detail text and button listener, and applies them to a
 * PendingHolder. bindView copies the two texts and sets the listener on the button only.
 * unbindView removes the listener so a recycled view stops calling it. PendingHolder looks up its
 * three views through property delegates keyed by the bindings array.
 */
package app.epoxy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nz.co.evvano.kiosk.R;

import app.holder.BaseEpoxyHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class PendingModelBase extends EpoxyModelWithHolder {
    /**
     * No defaults and no null checks, so all three fields start null until set.
     */
    private String title;
    private String dataDetail;
    private View.OnClickListener clickListener;

    /**
     * Each getter passes the bindings entry at its property's index: 0 is title, 1 is dataDetail
     * and 2 is button.
     */
    public static final class PendingHolder extends BaseEpoxyHolder {
        static final KProperty[] bindings = new KProperty[]{Reflection.property1(new PropertyReference1Impl(PendingHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(PendingHolder.class, "dataDetail", "getDataDetail()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(PendingHolder.class, "button", "getButton()Landroid/widget/Button;", 0))};

        private final ReadOnlyProperty titleView = bind(R.id.titleLastPayslip);
        private final ReadOnlyProperty dataDetailView = bind(R.id.dataDetailTextView);
        private final ReadOnlyProperty buttonView = bind(R.id.actionButton);

        public final Button getButton() {
            return (Button)buttonView.getValue(this, bindings[2]);
        }

        public final TextView getDataDetail() {
            return (TextView)dataDetailView.getValue(this, bindings[1]);
        }

        public final TextView getTitle() {
            return (TextView)titleView.getValue(this, bindings[0]);
        }
    }

    /**
     * A null title or detail reaches setText as null, which a TextView shows as empty text. A null
     * listener removes the button's click handling.
     */
    public void bindView(PendingHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getTitle().setText(title);
        holder.getDataDetail().setText(dataDetail);
        holder.getButton().setOnClickListener(clickListener);
    }

    /**
     * Clears the listener on both the root view and the button, so the recycled view does not call
     * this row's listener.
     */
    public void unbindView(PendingHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getView().setOnClickListener(null);
        holder.getButton().setOnClickListener(null);
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final String getDataDetail() {
        return this.dataDetail;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setClickListener5(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setDataDetail2(String str) {
        this.dataDetail = str;
    }

    public final void setTitle6(String str) {
        this.title = str;
    }

    @Override
    public void bind(Object o) {
        bindView((PendingHolder) o);
    }
}
