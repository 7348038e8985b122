/*
 * Binds a filter row with a title and a value text into an Epoxy list. FilterRowModelBase holds
 * the fields and wires the views, and this class adds the layout, the holder, the builder setters
 * and the equality Epoxy uses to diff models. addTo registers the model and calls
 * addWithDebugValidation. handlePreBind and handlePostBind then check the model around each bind,
 * so no field may change between being added and being bound.
 */
package app.epoxy;

import android.view.ViewParent;

import kotlin.jvm.functions.Function0;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import nz.co.evvano.kiosk.R;

/**
 * Concrete filter row. Its builder setters call onMutation() before storing a value; its id overloads do not.
 */
public class FilterRowModel extends FilterRowModelBase implements GeneratedModel, FilterRowModelBuilder {

    @Override
    public void unbind(Object obj) {
        unbindView((FilterRowHolder) obj);
    }

    /**
     * Epoxy calls this before bind for this position, so the check there raises an error if state
     * changed after addTo.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int i) {
        onModelChangedBeforeBind(viewHolder, (FilterRowHolder) obj, i);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_epoxy_filter_row;
    }

    @Override
    public FilterRowModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbindView(FilterRowHolder holder) {
        super.unbindView(holder);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        // Runs after bind, so a change made inside bindView is caught here.
        onModelChangedDuringBind((FilterRowHolder) obj, i);
    }



    /**
     * super.equals compares the base model state first. Title and data are then compared by value,
     * but the two actions are compared only by whether they are set. Swapping one non-null lambda
     * for another therefore leaves the models equal, and a diff sees no change.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FilterRowModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        FilterRowModel filterRowModel = (FilterRowModel) obj;
        // Null-safe value comparison: two null titles match, while null and non-null differ.
        if (getTitle() != null) {
            if (!getTitle().equals(filterRowModel.getTitle())) {
                return false;
            }
        } else if (filterRowModel.getTitle() != null) {
            return false;
        }
        if (getData() != null) {
            if (!getData().equals(filterRowModel.getData())) {
                return false;
            }
        } else if (filterRowModel.getData() != null) {
            return false;
        }
        // Differs exactly when one model has a click action and the other does not.
        if ((getClickAction() == null) != (filterRowModel.getClickAction() == null)) {
            return false;
        }
        return (getLongClickAction() == null) == (filterRowModel.getLongClickAction() == null);
    }

    @Override
    protected FilterRowHolder createNewHolder(ViewParent parent) {
        return new FilterRowHolder();
    }

    /**
     * Follows equals: the title and data hashes are mixed in, and each action adds only 1 or 0.
     * Equal models therefore always hash alike, even when they hold different lambdas.
     */
    @Override
    public int hashCode() {
        // The chain multiplies super.hashCode() by 31 five times before any field is mixed in.
        int base = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        int hashCode = getTitle() != null ? getTitle().hashCode() : 0;
        int hashCode2 = getData() != null ? getData().hashCode() : 0;
        // Example: title "A" (hash 65), data "" (hash 0), click action set and long-click null
        // gives (((base + 65) * 31 + 0) * 31 + 1) * 31 + 0.
        return ((((((base + hashCode) * 31) + hashCode2) * 31) + (getClickAction() != null ? 1 : 0)) * 31) + (getLongClickAction() != null ? 1 : 0);
    }

    /**
     * onMutation runs first, then setData2 rejects a null string through checkNotNullParameter.
     */
    @Override // app.epoxy.FilterRowModelBuilder
    public FilterRowModel setData(String str) {
        onMutation();
        super.setData2(str);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("FilterRowModel_{title=");
        sb2.append(getTitle());
        sb2.append(", data=");
        sb2.append(getData());
        sb2.append("}");
        sb2.append(super.toString());
        return sb2.toString();
    }

    /**
     * super.addTo registers the model with the controller, and addWithDebugValidation then records
     * it so the later bind checks have something to compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Uses id(CharSequence) for a CharSequence id, whereas id(long) takes a long.
     */
    @Override // app.epoxy.FilterRowModelBuilder
    public FilterRowModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * Calls onMutation() before storing, like the other value setters, and returns this.
     */
    @Override // app.epoxy.FilterRowModelBuilder
    public FilterRowModel setClickAction(Function0 clickAction2) {
        onMutation();
        super.setClickAction2(clickAction2);
        return this;
    }

    @Override // app.epoxy.FilterRowModelBuilder
    public FilterRowModel setTitle(String str) {
        onMutation();
        super.setTitle7(str);
        return this;
    }

    /**
     * The message names the phase, so an error shows whether the change happened before binding or
     * during it.
     */
    public void onModelChangedBeforeBind(EpoxyViewHolder controller, FilterRowHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Same check as before bind, with a message for a change made while bind ran.
     */
    public void onModelChangedDuringBind(FilterRowHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
}
