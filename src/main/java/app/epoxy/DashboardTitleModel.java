/*
 * Epoxy model for a dashboard section heading. bind copies the model's text into the holder's
 * title TextView, which is resolved lazily through a delegated property. The text setter rejects
 * null, so bind never writes a null value.
 */
package app.epoxy;

import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.holder.BaseEpoxyHolder;

import nz.co.evvano.kiosk.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class DashboardTitleModel extends EpoxyModelWithHolder {
    /**
     * Starts empty so a bind before setText shows blank text.
     */
    private String text = "";

    public void bind(TitleHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getTitle().setText(this.text);
    }

    public final String getText() {
        return this.text;
    }

    /**
     * Only stores the value; it reaches the screen on the next bind, and a view that is already
     * bound is not updated.
     */
    public final void setText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.text = str;
    }

    @Override
    public void bind(Object o) {
        bind((TitleHolder) o);
    }

    public static final class TitleHolder extends BaseEpoxyHolder {
        /**
         * A single delegate entry, which getTitle reads at index 0.
         */
        static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(TitleHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0))};
        private final ReadOnlyProperty titleView = bind(R.id.titleTextView);

        public final TextView getTitle() {
            return (TextView) this.titleView.getValue(this, $$delegatedProperties[0]);
        }
    }
}
