/*
 * Epoxy model for a dashboard info tile that shows a title and a data value, with optional tap and
 * long-press callbacks. bind writes both strings into the holder's TextViews and attaches
 * container listeners that forward to the static helpers. Those helpers read the model's onClick
 * and onLongClick when the event fires. unbind removes both listeners. The nested holder resolves
 * its views lazily through delegated properties indexed by $$delegatedProperties.
 */
package app.epoxy;

import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.holder.BaseEpoxyHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import nz.co.evvano.kiosk.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class DashboardInfoModel extends EpoxyModelWithHolder {
    /**
     * title and data start as empty strings and their setters reject null, so bind never writes
     * null text.
     */
    private String data = "";
    private Function0 onClick;
    private Function1 onLongClick;
    private String title = "";

    /**
     * Called from the container's click listener; it does nothing when no onClick callback is set.
     */
    private static final void onClick(DashboardInfoModel this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function0 clickAction = this$0.onClick;
        if (clickAction != null) {
            clickAction.invoke();
        }
    }

    /**
     * Passes the long-pressed view to onLongClick and returns true whether or not a callback is
     * set, so the long press is reported as handled in both cases.
     */
    private static final boolean onLongClick(DashboardInfoModel this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function1 resultCallback = this$0.onLongClick;
        if (resultCallback != null) {
            Intrinsics.checkNotNull(view);
            resultCallback.invoke(view);
            return true;
        }
        return true;
    }

    public void bind(DashboardInfoHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getTitle().setText(this.title);
        holder.getData().setText(this.data);
        // The listeners read the callbacks through this model, so a later setOnClick or
        // setOnLongClick takes effect on the next event without rebinding.
        holder.getContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DashboardInfoModel.onClick(DashboardInfoModel.this, view);
            }
        });
        holder.getContainer().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                return DashboardInfoModel.onLongClick(DashboardInfoModel.this, view);
            }
        });
    }

    public final String getData() {
        return this.data;
    }

    public final Function0 getOnClick() {
        return this.onClick;
    }

    public final Function1 getOnLongClick() {
        return this.onLongClick;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setData(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.data = str;
    }

    public final void setOnClick(Function0 clickAction) {
        this.onClick = clickAction;
    }

    public final void setOnLongClick(Function1 resultCallback) {
        this.onLongClick = resultCallback;
    }

    public final void setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }

    /**
     * Clears both container listeners so a recycled view no longer reaches this model; the text is
     * left as it was.
     */
    public void unbind(DashboardInfoHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getContainer().setOnClickListener(null);
        holder.getContainer().setOnLongClickListener(null);
    }

    @Override
    public void bind(Object o) {
        bind((DashboardInfoHolder) o);
    }

    public static final class DashboardInfoHolder extends BaseEpoxyHolder {
        /**
         * Metadata for the three delegates; each getter passes the entry at its own index:
         * container 0, title 1, data 2.
         */
        static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(DashboardInfoHolder.class, "container", "getContainer()Landroidx/constraintlayout/widget/ConstraintLayout;", 0)), Reflection.property1(new PropertyReference1Impl(DashboardInfoHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(DashboardInfoHolder.class, "data", "getData()Landroid/widget/TextView;", 0))};
        /**
         * Each delegate comes from BaseEpoxyHolder.bind with a view id; the data text is shown in
         * the view with id themeTypeTextView.
         */
        private final ReadOnlyProperty containerView = bind(R.id.container);
        private final ReadOnlyProperty titleView = bind(R.id.titleTextView);
        private final ReadOnlyProperty dataView = bind(R.id.themeTypeTextView);

        public final ConstraintLayout getContainer() {
            return (ConstraintLayout) this.containerView.getValue(this, $$delegatedProperties[0]);
        }

        public final TextView getData() {
            return (TextView) this.dataView.getValue(this, $$delegatedProperties[2]);
        }

        public final TextView getTitle() {
            return (TextView) this.titleView.getValue(this, $$delegatedProperties[1]);
        }
    }
}
