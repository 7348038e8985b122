/*
 * Epoxy model that shows one text line in the item_epoxy_dashboard_peopleaway_entry layout,
 * reusing the TitleHolder and text field of its parent model. The only value it sets is the text
 * passed to title, which goes through onMutation so Epoxy can catch changes made after the model
 * joined a controller. Epoxy drives it in order: addTo registers it, handlePreBind and
 * handlePostBind check that its state did not change around binding, and unbind hands the holder
 * back to the parent.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;

import nz.co.evvano.kiosk.R;

public class DashboardPeopleAwayEntryModel extends DashboardTitleModel implements GeneratedModel, DashboardPeopleAwayEntryModelBuilder {
    @Override
    protected TitleHolder createNewHolder(ViewParent parent) {
        return new TitleHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_epoxy_dashboard_peopleaway_entry;
    }

    public void onModelChangedDuringBind(TitleHolder epoxyHolder, int position) {
        // Epoxy throws with this message when the model's state differs from what it was when
        // added; handlePostBind routes here after each bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void onModelChangedBeforeBind(EpoxyViewHolder viewHolder, TitleHolder epoxyHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DashboardPeopleAwayEntryModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DashboardPeopleAwayEntryModel id(Number... modelIds) {
        super.id(modelIds);
        return this;
    }

    @Override
    public DashboardPeopleAwayEntryModel title(String text) {
        // Runs before the write so Epoxy can flag a change to a model already in a controller,
        // which means title has to be set before addTo.
        onMutation();
        super.setText(text);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, Object obj, int position) {
        onModelChangedBeforeBind(controller, (TitleHolder) obj,  position);
    }

    public void unbindHolder(TitleHolder titleHolder) {
        super.unbind(titleHolder);
    }

    @Override
    public void unbind(Object obj) {
        unbindHolder((TitleHolder) obj);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DashboardPeopleAwayEntryModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DashboardPeopleAwayEntryModel that = (DashboardPeopleAwayEntryModel) o;
        // Text equality decides whether Epoxy treats the row as changed and rebinds it; two null
        // texts count as equal.
        if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
            return false;
        }
        return true;
    }

    @Override
   public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Runs after the parent's addTo so Epoxy records the model's state for the later
        // before-bind and during-bind checks.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The four constant zero terms only multiply the parent hash by 31 each time; the text
        // hash is the only added value, which keeps hashCode in step with equals.
        return ((((result * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (getText() != null ? getText().hashCode() : 0);
    }

    @Override
    public void handlePostBind(Object o, int position) {
        onModelChangedDuringBind((TitleHolder) o, position);
    }

    @Override
    public String toString() {
        return "DashboardPeopleAwayEntryModel_{title=" + getText() +
                "}" + super.toString();
    }

}
