/*
 * Concrete Epoxy model for the empty-state row. It creates an EmptyStateHolder, inflates
 * item_epoxy_empty_state and offers chainable setters over the update methods of
 * BaseEmptyStateModel. Each setter calls onMutation first. addTo records a debug hash, which the
 * pre- and post-bind hooks compare with the current hashCode. equals and hashCode cover both
 * strings and both enum choices, so a change to any of them shows up in those checks.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import nz.co.evvano.kiosk.R;

public class EmptyStateModel extends BaseEmptyStateModel implements GeneratedModel,
        EmptyStateModelBuilder {
    @Override
    public void unbind(Object holder) {
        // The untyped unbind casts the holder and passes it to unbindHolder, which hands it to the
        // inherited unbind.
        unbindHolder((BaseEmptyStateModel.EmptyStateHolder)holder);
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        failIfChangedDuringBind((BaseEmptyStateModel.EmptyStateHolder) holder, position);
    }

    public void failIfChangedDuringBind(BaseEmptyStateModel.EmptyStateHolder holder, int position) {
        // Throws with this message when the hash no longer matches the one saved by addTo, which
        // means a field changed during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder,
                              Object holder, int position) {
        failIfChangedBeforeBind(viewHolder, (BaseEmptyStateModel.EmptyStateHolder) holder, position);
    }

    public void failIfChangedBeforeBind(EpoxyViewHolder viewHolder,
                                        BaseEmptyStateModel.EmptyStateHolder holder, int position) {
        // Same comparison before binding, catching changes made between addTo and the bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected BaseEmptyStateModel.EmptyStateHolder createNewHolder(ViewParent parent) {
        // Every cast from Object in this class depends on this holder type.
        return new BaseEmptyStateModel.EmptyStateHolder();
    }

    /**
     * Each setter calls onMutation before writing its field; keep that order in new setters.
     */
    @Override
    public EmptyStateModel setTitle(String title) {
        onMutation();
        super.updateTitle(title);
        return this;
    }

    @Override
    public EmptyStateModel setSubtitle(String subtitle) {
        onMutation();
        super.updateSubtitle(subtitle);
        return this;
    }

    @Override
    public EmptyStateModel setBackgroundColor(BaseEmptyStateModel.BackgroundColor backgroundColor) {
        onMutation();
        // A null color is stored as given, and the base bind then throws when it calls
        // getDrawableRes.
        super.updateBackgroundColor(backgroundColor);
        return this;
    }

    @Override
    public EmptyStateModel setEmptyImage(BaseEmptyStateModel.EmptyImage emptyImage) {
        onMutation();
        super.updateEmptyImage(emptyImage);
        return this;
    }

    public String toString() {
        // The labels differ from the getters: background prints getBackgroundColor and
        // emptyStateImage prints getEmptyImage.
        return "EmptyStateModel_{"
                + "title=" + getTitle() + ", "
                + "subtitle=" + getSubtitle() + ", "
                + "background=" + getBackgroundColor() + ", "
                + "emptyStateImage=" + getEmptyImage() + "}"
                + super.toString();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof EmptyStateModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            EmptyStateModel that = (EmptyStateModel)other;
            if (getTitle() != null) {
                if (!getTitle().equals(that.getTitle())) {
                    return false;
                }
            } else if (that.getTitle() != null) {
                return false;
            }

            if (getSubtitle() != null) {
                if (!getSubtitle().equals(that.getSubtitle())) {
                    return false;
                }
            } else if (that.getSubtitle() != null) {
                return false;
            }

            // The enum fields use the same null handling as the strings, and equals on an enum
            // compares identity.
            if (getBackgroundColor() != null) {
                if (!getBackgroundColor().equals(that.getBackgroundColor())) {
                    return false;
                }
            } else if (that.getBackgroundColor() != null) {
                return false;
            }

            if (getEmptyImage() != null) {
                if (!getEmptyImage().equals(that.getEmptyImage())) {
                    return false;
                }
            } else if (that.getEmptyImage() != null) {
                return false;
            }

            // Reached only when all four fields match.
            return true;
        }
    }

    @Override
    public EmptyStateModel setId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        // Routes the inherited id through setId, so both share one path through super.id.
        return setId(id);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation saves the hash that the two hooks compare against.
        addWithDebugValidation(controller);
    }

    public void unbindHolder(BaseEmptyStateModel.EmptyStateHolder holder) {
        // super.unbind calls the implementation inherited from EpoxyModelWithHolder directly, not
        // this class's unbind(Object) override.
        super.unbind(holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_epoxy_empty_state;
    }

    public int hashCode() {
        int result = super.hashCode();
        // The zero terms scale the base hash by 923521; each field then adds its own hash, or 0
        // when it is null.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
        result = 31 * result + (getBackgroundColor() != null ? getBackgroundColor().hashCode() : 0);
        result = 31 * result + (getEmptyImage() != null ? getEmptyImage().hashCode() : 0);
        return result;
    }

}
