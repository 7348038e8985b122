/*
 * Adds a blank vertical gap of adjustable minimum height to an Epoxy list. SpacerModelBase holds
 * the height and applies it to the spacer view, while this class supplies the layout, the holder,
 * a chainable setter and the equality Epoxy uses to diff. addTo records the model for validation,
 * and the pre-bind and post-bind hooks check that its height has not changed since.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import nz.co.evvano.kiosk.R;

public class SpacerModel extends SpacerModelBase implements GeneratedModel {

    @Override
    public void unbind(Object obj) {
        unbindView((SpacerHolder) obj);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_epoxy_blank_space;
    }

    @Override
    public SpacerModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SpacerModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SpacerModel spacerModel = (SpacerModel) obj;
        // The & with true leaves only the minHeight comparison, added to whatever super.equals
        // checks.
        return true & (getMinHeight() == spacerModel.getMinHeight());
    }

    @Override
    protected SpacerHolder createNewHolder(ViewParent parent) {
        return new SpacerHolder();
    }

    @Override
    public int hashCode() {
        // Example: with the default minHeight of 100, the result is super.hashCode() multiplied by
        // 31 five times, plus 100.
        return ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + getMinHeight();
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("SpacerModel_{minHeight=");
        sb2.append(getMinHeight());
        sb2.append("}");
        sb2.append(super.toString());
        return sb2.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Builder-style setter: calls onMutation() first, then the plain base setter, and returns this for
     * chaining.
     */
    public SpacerModel setMinHeight2(int height) {
        onMutation();
        super.setMinHeight(height);
        return this;
    }

    /**
     * The message names the phase, so an error shows the height changed before binding.
     */
    public void onModelChangedBeforeBind(EpoxyViewHolder controller, SpacerHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void onModelChangedDuringBind(SpacerHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * SpacerModelBase declares no unbind, so super.unbind resolves to EpoxyModelWithHolder's
     * version and does not loop back into the unbind override above.
     */
    public void unbindView(SpacerHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int i) {
        onModelChangedBeforeBind(viewHolder, (SpacerHolder) obj, i);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        onModelChangedDuringBind((SpacerHolder) obj, i);
    }
}
