/*
 * Holds a filter row's title, data text and tap actions, and applies them to a FilterRowHolder.
 * bindView sets both texts and installs three listeners: a tap on the container, a long press on
 * the container and a tap on the data text. The listeners capture the model and read its action
 * fields when the event fires. unbindView removes all three listeners so a recycled view stops
 * calling this model. FilterRowHolder looks up its three views through property delegates keyed by
 * the bindings array.
 */
package app.epoxy;

import kotlin.jvm.functions.Function0;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nz.co.evvano.kiosk.R;

import kotlin.jvm.functions.Function1;
import app.holder.BaseEpoxyHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class FilterRowModelBase extends EpoxyModelWithHolder {

    /**
     * May be null. Taps on the container and on the data text then do nothing.
     */
    private Function0 clickAction;
    /**
     * Read only through getLongClickAction. When it is null, a long press is still consumed with
     * no action.
     */
    private Function1 longClickAction;

    /**
     * Both strings start empty rather than null, and their setters pass each value to Intrinsics.checkNotNullParameter before
     * storing it.
     */
    private String title = "";
    private String data = "";

    /**
     * Reads clickAction when the tap happens, not when bindView ran, so the latest value is used.
     */
    private static final void onClick(FilterRowModelBase this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function0 clickAction = this$0.clickAction;
        if (clickAction != null) {
            clickAction.invoke();
        }
    }

    /**
     * Returns true whether or not an action is set, so the long press is treated as handled and no
     * click follows it.
     */
    private static final boolean onLongClick(FilterRowModelBase this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function1 longClickAction = this$0.longClickAction;
        if (longClickAction != null) {
            // checkNotNull throws if the framework passes a null view, before the action receives
            // it.
            Intrinsics.checkNotNull(view);
            longClickAction.invoke(view);
        }
        return true;
    }

    /**
     * Runs the same clickAction as the container tap, so tapping the data text and tapping the row
     * behave alike.
     */
    private static final void onDataClick(FilterRowModelBase this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function0 clickAction = this$0.clickAction;
        if (clickAction != null) {
            clickAction.invoke();
        }
    }

    /**
     * Sets the texts first, then replaces any listeners left from an earlier bind of the same
     * holder.
     */
    public void bindView(FilterRowHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getTitle().setText(this.title);
        holder.getData().setText(this.data);

        // The lambdas capture this reference, so each listener keeps calling this model until
        // unbindView clears it.
        final FilterRowModelBase model = this;
        holder.getContainer().setOnClickListener( (View view) -> onClick(model, view));

        holder.getContainer().setOnLongClickListener( (View view) -> onLongClick(model,view));

        holder.getData().setOnClickListener((View view) -> onDataClick(model, view));
    }

    public final String getData() {
        return this.data;
    }

    public final Function0 getClickAction() {
        return this.clickAction;
    }

    public final Function1 getLongClickAction() {
        return this.longClickAction;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setData2(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.data = str;
    }

    /**
     * No null check, unlike the string setters; a null value turns taps into no-ops.
     */
    public final void setClickAction2(Function0 clickAction2) {
        this.clickAction = clickAction2;
    }

    public final void setTitle7(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }

    /**
     * Clears every listener bindView set, so the recycled view holds no reference back to this
     * model.
     */
    public void unbindView(FilterRowHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getContainer().setOnClickListener( (View.OnClickListener) null);
        holder.getContainer().setOnLongClickListener( (View.OnLongClickListener) null);
        holder.getData().setOnClickListener( (View.OnClickListener) null);
    }

    @Override
    public void bind(Object o) {
        bindView((FilterRowHolder) o);
    }


    /**
     * Each getter passes the bindings entry at the index of its own property: 0 is container, 1 is
     * title and 2 is data. A new view needs both an entry and a matching index.
     */
    public static final class FilterRowHolder extends BaseEpoxyHolder {
        static final KProperty[] bindings = new KProperty[]{Reflection.property1(new PropertyReference1Impl(FilterRowHolder.class, "container", "getContainer()Landroidx/constraintlayout/widget/ConstraintLayout;", 0)),
                Reflection.property1(new PropertyReference1Impl(FilterRowHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(FilterRowHolder.class, "data", "getData()Landroid/widget/TextView;", 0))};

        private final ReadOnlyProperty containerView = bind(R.id.container);
        private final ReadOnlyProperty titleView = bind(R.id.titleTextView);
        private final ReadOnlyProperty dataView = bind(R.id.valueTextView);

        public final ConstraintLayout getContainer() {
            return (ConstraintLayout)containerView.getValue(this, bindings[0]);
        }

        public final TextView getData() {
            return (TextView)dataView.getValue(this, bindings[2]);
        }

        public final TextView getTitle() {
            return (TextView)titleView.getValue(this, bindings[1]);
        }
    }
}
