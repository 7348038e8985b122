/*
 * Binds a pending item row with a title, a detail text and an action button into an Epoxy list.
 * PendingModelBase holds the fields and sets the views, while this class supplies the layout, the
 * holder, chainable setters and the equality Epoxy uses to diff. addTo registers the model and
 * records validation state. handlePreBind and handlePostBind check that state around each bind, so
 * fields must stay fixed once the model is added.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import nz.co.evvano.kiosk.R;

/**
 * Concrete pending row. Its builder setters call onMutation() before storing a value; setId does not.
 */
public class PendingModel extends PendingModelBase implements GeneratedModel, PendingModelBuilder {

    @Override
    public void unbind(Object obj) {
        unbindView((PendingHolder) obj);
    }

    /**
     * Runs before bind for this position; the check fails if any field changed after addTo.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int i) {
        onModelChangedBeforeBind(viewHolder, (PendingHolder) obj, i);
    }

    /**
     * Calls onMutation() before storing the value and returns this so calls chain.
     */
    @Override // app.epoxy.PendingModelBuilder
    public PendingModel setClickListener(View.OnClickListener onClickListener) {
        onMutation();
        super.setClickListener5(onClickListener);
        return this;
    }

    /**
     * Routes to setId, which calls super.id directly; if setId called id instead, the two would
     * recurse forever.
     */
    @Override
    public EpoxyModel id(long id) {
        return setId(id);
    }

    /**
     * The base setter stores the value without a null check, so a null detail is kept and bound as
     * is.
     */
    @Override // app.epoxy.PendingModelBuilder
    public PendingModel setDataDetail(String str) {
        onMutation();
        super.setDataDetail2(str);
        return this;
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        onModelChangedDuringBind((PendingHolder) obj, i);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_epoxy_approver_dashboard_pending;
    }

    /**
     * After super.equals, title and detail are compared by value with null-safe checks. The
     * listener is compared only by whether it is set, so replacing one listener with another
     * leaves the models equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PendingModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        PendingModel pendingModel = (PendingModel) obj;
        if (getTitle() != null) {
            if (!getTitle().equals(pendingModel.getTitle())) {
                return false;
            }
        } else if (pendingModel.getTitle() != null) {
            return false;
        }
        if (getDataDetail() != null) {
            if (!getDataDetail().equals(pendingModel.getDataDetail())) {
                return false;
            }
        } else if (pendingModel.getDataDetail() != null) {
            return false;
        }
        // True when both models have a listener, or when neither has one.
        return (getClickListener() == null) == (pendingModel.getClickListener() == null);
    }

    @Override
    public int hashCode() {
        // super.hashCode() multiplied by 31 five times, before the fields are mixed in.
        int base = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        int hashCode = getTitle() != null ? getTitle().hashCode() : 0;
        int hashCode2 = getDataDetail() != null ? getDataDetail().hashCode() : 0;
        // Follows equals: a set listener adds 1 and a null one adds 0. Example: title "A" (65),
        // detail null (0) and a listener set gives ((base + 65) * 31 + 0) * 31 + 1.
        return (((base + hashCode) * 31) + hashCode2) * 31 + (getClickListener() != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Unlike the filter row, this includes the listener's own toString output.
        return "PendingModel_{title=" + getTitle() + ", dataDetail=" + getDataDetail() + ", clickListener=" + getClickListener() + "}" + super.toString();
    }

    /**
     * Runs the superclass step first, then addWithDebugValidation with the same controller.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbindView(PendingHolder pendingHolder) {
        super.unbindView(pendingHolder);
    }

    /**
     * The error message names the before-bind phase, to tell it apart from a change made during
     * bind.
     */
    public void onModelChangedBeforeBind(EpoxyViewHolder viewHolder, PendingHolder pendingHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    public void onModelChangedDuringBind(PendingHolder pendingHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Goes straight to super.id, which sets the Epoxy id.
     */
    @Override // app.epoxy.PendingModelBuilder
    public PendingModel setId(long id) {
        super.id(id);
        return this;
    }

    @Override // app.epoxy.PendingModelBuilder
    public PendingModel setTitle(String str) {
        // onMutation runs before the base setter stores the title, which may be null.
        onMutation();
        super.setTitle6(str);
        return this;
    }

    @Override
    protected PendingHolder createNewHolder(ViewParent parent) {
        return new PendingHolder();
    }
}
