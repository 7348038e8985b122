package app.epoxy;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;

import nz.co.evvano.kiosk.R;

/**
 * Single-text entry model. Beyond the superclass, its equality and hash depend only on getText.
 */
public class DashboardPeopleAwayEntryModel extends DashboardTitleModel implements GeneratedModel, DashboardPeopleAwayEntryModelBuilder {
    @Override
    protected TitleHolder H0() {
        return new TitleHolder();
    }

    @Override
    protected int l0() {
        return R.layout.item_epoxy_dashboard_peopleaway_entry;
    }

    public void onModelChangedDuringBind(TitleHolder epoxyHolder, int position) {
        E0("The model was changed during the bind call.", position);
    }

    public void onModelChangedBeforeBind(EpoxyViewHolder viewHolder, TitleHolder epoxyHolder, int position) {
        E0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DashboardPeopleAwayEntryModel s0(long id) {
        super.s0(id);
        return this;
    }

    @Override
    public DashboardPeopleAwayEntryModel ids(Number... modelIds) {
        super.u0(modelIds);
        return this;
    }

    @Override
    public DashboardPeopleAwayEntryModel title(String text) {
        y0();
        super.setText2(text);
        return this;
    }

    @Override
    public void V(EpoxyViewHolder controller, Object obj, int position) {
        onModelChangedBeforeBind(controller, (TitleHolder) obj,  position);
    }

    public void unbindHolder(TitleHolder titleHolder) {
        super.unbind(titleHolder);
    }

    /**
     * Forwards with the holder cast to TitleHolder; any other type throws ClassCastException.
     */
    @Override
    public void D0(Object obj) {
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
        // Two entries with the same text, or both with null text, are equal when the superclass
        // agrees.
        if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
            return false;
        }
        return true;
    }

    @Override
   public void f0(EpoxyController epoxyController) {
        super.f0(epoxyController);
        g0(epoxyController);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Matches equals: only getText adds to the superclass hash, and null text adds 0.
        return ((((result * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (getText() != null ? getText().hashCode() : 0);
    }

    @Override
    public void u(Object o, int position) {
        onModelChangedDuringBind((TitleHolder) o, position);
    }

    @Override
    public String toString() {
        return "DashboardPeopleAwayEntryModel_{title=" + getText() +
                "}" + super.toString();
    }

}
