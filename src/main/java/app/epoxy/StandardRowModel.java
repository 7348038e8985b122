/*
 * Concrete Epoxy model for a standard row that reuses DashboardInfoModel's holder and fields with
 * the item_epoxy_standard_row layout. Its chainable setters call onMutation and then store into
 * the parent's fields, so every value has to be set before addTo registers the model. equals and
 * hashCode cover the title and data text and whether click and long-click handlers are present,
 * which is what Epoxy compares to decide whether a row needs rebinding.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import nz.co.evvano.kiosk.R;

public class StandardRowModel extends DashboardInfoModel implements GeneratedModel, StandardRowModelBuilder {
    @Override
    protected DashboardInfoHolder createNewHolder(ViewParent parent) {
        return new DashboardInfoHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_epoxy_standard_row;
    }

    public void onModelChangedDuringBind(DashboardInfoHolder epoxyHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void onModelChangedBeforeBind(EpoxyViewHolder viewHolder, DashboardInfoHolder epoxyHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public StandardRowModel itemId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StandardRowModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        StandardRowModel that = (StandardRowModel) o;
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
            return false;
        }
        // Handlers are compared only by presence, so swapping one non-null handler for another
        // does not make the models differ.
        if ((getOnClick() == null) != (that.getOnClick() == null)) {
            return false;
        }
        return (getOnLongClick() == null) == (that.getOnLongClick() == null);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public StandardRowModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public StandardRowModel id(Number... modelIds) {
        super.id(modelIds);
        return this;
    }

    @Override
    public StandardRowModel clickHandler(Function0 clickHandler) {
        onMutation();
        super.setOnClick(clickHandler);
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The four zero terms only multiply the parent hash by 31 each time; the rest mirrors
        // equals and uses 1 or 0 for handler presence.
        return (((((((result * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (getTitle() != null ? getTitle().hashCode() : 0)) * 31 + (getData() != null ? getData().hashCode() : 0)) * 31 + (getOnClick() != null ? 1 : 0)) * 31 + (getOnLongClick() != null ? 1 : 0);
    }

    @Override
    public StandardRowModel longClickHandler(Function1 longClickHandler) {
        onMutation();
        super.setOnLongClick(longClickHandler);
        return this;
    }

    @Override
    public StandardRowModel subtitle(String subtitle) {
        onMutation();
        // Stored through setTitle, so the subtitle text is what getTitle returns and what equals
        // and toString report as title.
        super.setTitle(subtitle);
        return this;
    }

    @Override
    public StandardRowModel title(String data) {
        onMutation();
        // Stored through setData, so the text passed here is compared and printed as data.
        super.setData(data);
        return this;
    }

    @Override
     public void handlePostBind(Object o, int position) {
        onModelChangedDuringBind((DashboardInfoHolder) o, position);
    }

    @Override
     public void handlePreBind(EpoxyViewHolder controller, Object obj, int position) {
        onModelChangedBeforeBind(controller, (DashboardInfoHolder) obj, position);
    }

    @Override
    public void unbind(DashboardInfoHolder dashboardInfoHolder) {
        // Typed unbind, reached from unbind(Object) below after the cast.
        super.unbind(dashboardInfoHolder);
    }

    @Override
    public void unbind(Object obj) {
        unbind((DashboardInfoHolder) obj);
    }

    /**
     * Goes through itemId, which calls the superclass id, so the two overrides do not recurse into
     * each other.
     */
    @Override
    public EpoxyModel id(long id) {
        return itemId(id);
    }

    @Override
    public String toString() {
        return "StandardRowModel_{title=" + getTitle() + ", data=" + getData() +
                "}" + super.toString();
    }
}
