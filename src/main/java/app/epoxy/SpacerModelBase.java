/*
 * Holds the minimum height for a spacer row and applies it to the spacer FrameLayout on bind.
 * SpacerHolder looks up that single view through a property delegate keyed by its one-entry
 * bindings array.
 */
package app.epoxy;

import android.widget.FrameLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nz.co.evvano.kiosk.R;

import app.holder.BaseEpoxyHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class SpacerModelBase extends EpoxyModelWithHolder {
    /**
     * Starts at 100. setMinimumHeight reads it as pixels, and the view can still grow taller than
     * this.
     */
    private int minHeight = 100;

    public static final class SpacerHolder extends BaseEpoxyHolder {
        static final KProperty[] bindings = new KProperty[]{Reflection.property1(new PropertyReference1Impl(SpacerHolder.class, "spacer", "getSpacer()Landroid/widget/FrameLayout;", 0))};
        private final ReadOnlyProperty spacerView = bind(R.id.spacer);

        public final FrameLayout getSpacer() {
            return (FrameLayout)spacerView.getValue(this, bindings[0]);
        }
    }

    /**
     * Only the minimum height is set, and no listeners are installed, so unbinding has nothing to
     * clear.
     */
    public void bindView(SpacerHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getSpacer().setMinimumHeight(minHeight);
    }

    public final int getMinHeight() {
        return minHeight;
    }

    /**
     * Plain assignment with no onMutation() call; SpacerModel.setMinHeight2 adds that call.
     */
    public final void setMinHeight(int height) {
        minHeight = height;
    }

    @Override
    public void bind(Object o) {
        bindView((SpacerHolder) o);
    }
}
