/*
 * Epoxy model for a row with a title, a description and a switch, drawn with the switch layout.
 * Each builder setter calls onMutation before it stores the value in SwitchRowBaseModel; checked
 * is written straight to the inherited field. The pre-bind and post-bind hooks check that the
 * model did not change after it was added or while it was being bound. equals and hashCode cover
 * title, description, checked and the id, but only whether the change listener is present.
 */
package app.epoxy;

import kotlin.jvm.functions.Function2;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import android.view.ViewParent;

import nz.co.evvano.kiosk.R;

public class SwitchRowModel extends SwitchRowBaseModel implements GeneratedModel<SwitchRowBaseModel.SwitchRowHolder>, SwitchRowModelBuilder {
    @Override
    public void unbind(final SwitchRowBaseModel.SwitchRowHolder object) {
        // Unbinding is left to the base model.
        super.unbind(object);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, final SwitchRowBaseModel.SwitchRowHolder object, final int position) {
        // Precondition: no setter may run between addTo and binding, or this check fails for the
        // given position.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected SwitchRowBaseModel.SwitchRowHolder createNewHolder(ViewParent parent) {
        return new SwitchRowBaseModel.SwitchRowHolder();
    }

    @Override
    public void handlePostBind(final SwitchRowBaseModel.SwitchRowHolder object, final int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public SwitchRowModel description(java.lang.String description) {
        onMutation();
        super.setDescription(description);
        return this;
    }

    @Override
    public SwitchRowModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SwitchRowModel id(Number... ids) {
        // Varargs id: Epoxy combines the numbers into a single id.
        super.id(ids);
        return this;
    }

    @Override
    public SwitchRowModel checked(boolean checked) {
        onMutation();
        // Assigns the inherited field directly instead of going through a setter, but still after
        // onMutation.
        this.checked = checked;
        return this;
    }

    @Override
    public SwitchRowModel checkedChangeListener(Function2 checkedChangeListener) {
        onMutation();
        // Listener for switch changes, stored as a two-argument Kotlin function.
        super.setCheckedChangeListener(checkedChangeListener);
        return this;
    }

    @Override
    public SwitchRowModel title(java.lang.String title) {
        onMutation();
        super.setTitle(title);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SwitchRowModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SwitchRowModel that = (SwitchRowModel) o;
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
            return false;
        }
        if (checked != that.checked) {
            return false;
        }
        // The listener counts only by presence, so swapping one non-null listener for another
        // leaves the models equal.
        if ((getCheckedChangeListener() == null) != (that.getCheckedChangeListener() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Adds the model normally, then records its state for the pre-bind and post-bind checks.
        addWithDebugValidation(controller);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        // checked contributes 1 or 0, and the listener 1 if present, matching equals.
        result = 31 * result + (checked ? 1 : 0);
        result = 31 * result + (getCheckedChangeListener() != null ? 1 : 0);
        return result;
    }

    @Override
    protected int getDefaultLayout() {
        // Layout inflated for this model when the caller does not choose another one.
        return R.layout.item_epoxy_switch;
    }

    @Override
    public String toString() {
        // Leaves out the change listener; checked is labelled isChecked.
        return "SwitchRowModel_{"
                + "title=" + getTitle()
                + ", description=" + getDescription()
                + ", isChecked=" + checked
                + "}"
                + super.toString();
    }
}
