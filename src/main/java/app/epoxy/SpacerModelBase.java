package app.epoxy;

import android.widget.FrameLayout;

import com.airbnb.epoxy.s_2;

import nz.co.evvano.kiosk.R;

import holders.BaseEpoxyHolder;
import i6.j_2;
import i6.p_2;
import i6.u_2;
import j6.a_2;
import n6.f_2;

public abstract class SpacerModelBase extends s_2 {
    /**
     * In pixels, since View.setMinimumHeight takes pixels. 100 applies until setMinHeight is
     * called.
     */
    private int minHeight = 100;

    public static final class SpacerHolder extends BaseEpoxyHolder {
        static final f_2[] bindings = new f_2[]{u_2.d(new p_2(SpacerHolder.class, "spacer", "getSpacer()Landroid/widget/FrameLayout;", 0))};
        private final a_2 spacerView = bind(R.id.spacer);

        public final FrameLayout getSpacer2() {
            return (FrameLayout)spacerView.a(this, bindings[0]);
        }
    }

    /**
     * Sets only a minimum, so content or layout params can still make the spacer taller.
     */
    public void bindView(SpacerHolder holder) {
        j_2.h(holder, "holder");
        holder.getSpacer2().setMinimumHeight(minHeight);
    }

    public final int getMinHeight() {
        return minHeight;
    }

    /**
     * Plain assignment with no y0() call; SpacerModel.setMinHeight2 adds that call.
     */
    public final void setMinHeight(int height) {
        minHeight = height;
    }

    @Override
    public void h0(Object o) {
        bindView((SpacerHolder) o);
    }
}
