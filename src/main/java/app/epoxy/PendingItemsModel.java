/*
 * Epoxy model for a pending-items tile. It shows a count padded to at least two digits, an action
 * button with a caller-supplied listener, and a pending label that can be shown or hidden. bind
 * writes these into the views of PendingItemsHolder, and unbind detaches the listeners.
 */
package app.epoxy;

import kotlin.text.StringsKt;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.holder.BaseEpoxyHolder;
import nz.co.evvano.kiosk.R;

/**
 * View for showing pending items.
 */
@EpoxyModelClass
public abstract class PendingItemsModel extends EpoxyModelWithHolder<PendingItemsModel.PendingItemsHolder> {
    /**
     * Attached to the action button; null leaves the button with no listener.
     */
    @EpoxyAttribute
    @Nullable
    private View.OnClickListener onClickListener;

    @EpoxyAttribute
    private boolean showPending;

    /**
     * Shown as text padded with leading zeros to at least two characters.
     */
    @EpoxyAttribute
    private int count;

    @Override
    public void bind(@NotNull PendingItemsHolder holder) {
        // padStart pads only up to length 2: 0 gives "00", 5 gives "05", 12 stays "12", 123 stays
        // "123", and -5 stays "-5" because it is already two characters long.
        holder.getDataDetail().setText(StringsKt.padStart(String.valueOf(count), 2, '0'));

        holder.getButton().setOnClickListener(onClickListener);

        // The pending label is removed from layout (GONE) rather than made invisible when
        // showPending is false.
        holder.getPending().setVisibility(showPending ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears the listeners on the holder's root view and button.
     */
    @Override
    public void unbind(@NotNull PendingItemsHolder holder) {
        holder.getView().setOnClickListener(null);
        holder.getButton().setOnClickListener(null);
    }

    @Nullable
    public final View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    public final void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public final boolean isShowPending() {
        return this.showPending;
    }

    public final void setShowPending(boolean showPending) {
        this.showPending = showPending;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    /**
     * Holds the tile's views. Each getter reads its view through a delegate made by bind with a
     * view id, using indices pending 0, dataDetail 1, button 2.
     */
    static public final class PendingItemsHolder extends BaseEpoxyHolder {

        public final TextView getPending() {
            return (TextView) pending.getValue(this, $$delegatedProperties[0]);
        }

        private final ReadOnlyProperty pending = bind(R.id.pendingTextView);

        public final TextView getDataDetail() {
            return (TextView) dataDetail.getValue(this, $$delegatedProperties[1]);
        }

        private final ReadOnlyProperty dataDetail = bind(R.id.dataDetailTextView);

        /**
         * Entry order must match the indices used by the getters, including the button entry
         * listed after the other two.
         */
        static final KProperty[] $$delegatedProperties = new KProperty[]{
                Reflection.property1(
                        new PropertyReference1Impl(
                                PendingItemsHolder.class,
                                "pending",
                                "getPending()Landroid/widget/TextView;",
                                0
                        )
                ),
                Reflection.property1(
                        new PropertyReference1Impl(
                                PendingItemsHolder.class,
                                "dataDetail",
                                "getDataDetail()Landroid/widget/TextView;",
                                0
                        )
                ),
                Reflection.property1(
                        new PropertyReference1Impl(
                                PendingItemsHolder.class,
                                "button",
                                "getButton()Landroid/widget/Button;",
                                0
                        )
                )
        };

        public final Button getButton() {
            return (Button) button.getValue(this, $$delegatedProperties[2]);
        }

        private final ReadOnlyProperty button = bind(R.id.actionButton);
    }
}
