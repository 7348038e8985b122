/*
 * Concrete Epoxy model for a day cell in the timelogs date strip, inflated from
 * item_epoxy_timelogs_day over the date holder. Epoxy's untyped unbind, pre-bind and post-bind
 * entry points cast to the holder and forward to typed overloads. addTo records the model's state,
 * and the two validate calls report any setter that ran after adding or during bind. equals and
 * hashCode compare the texts, selection and indicator state by value and the click listener by
 * presence.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;

import nz.co.evvano.kiosk.R;

// Builder-backed model: every setter records a mutation before changing the base model's state.
public class TimelogsDateModel extends TimelogsDateBaseModel implements GeneratedModel, TimelogsDateModelBuilder {
    @Override
    public void unbind(Object o) {
        // The cast throws ClassCastException if any other holder type is passed in.
        unbind((TimelogsDateBaseModel.TimelogsDateHolder) o);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object o, int position) {
        handlePreBind(viewHolder, (TimelogsDateBaseModel.TimelogsDateHolder) o, position);
    }

    @Override
    public void unbind(TimelogsDateBaseModel.TimelogsDateHolder holder) {
        super.unbind(holder);
    }

    /**
     * Every setter calls onMutation before changing the base model, so late changes can be reported
     * through validateStateHasNotChangedSinceAdded.
     */
    @Override
    public TimelogsDateModel clickListener(View.OnClickListener listener) {
        onMutation();
        super.setClickListener(listener);
        return this;
    }

    @Override
    protected TimelogsDateBaseModel.TimelogsDateHolder createNewHolder(ViewParent parent) {
        // Returns a new, empty holder on each call, and the parent argument is not used.
        return new TimelogsDateBaseModel.TimelogsDateHolder();
    }

    @Override
    public TimelogsDateModel date(String value) {
        onMutation();
        super.setDate(value);
        return this;
    }

    @Override
    public TimelogsDateModel dayOfWeek(String value) {
        onMutation();
        super.setDayOfWeek(value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TimelogsDateModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TimelogsDateModel that = (TimelogsDateModel) o;
        // These are null-safe string comparisons: two nulls count as equal, while a null and a
        // non-null value do not.
        if (getDayOfWeek() != null ? !getDayOfWeek().equals(that.getDayOfWeek()) : that.getDayOfWeek() != null) {
            return false;
        }
        if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
            return false;
        }
        if (getHours() != null ? !getHours().equals(that.getHours()) : that.getHours() != null) {
            return false;
        }
        if (getSelected() != that.getSelected()) {
            return false;
        }
        // The listener only takes part through its presence.
        if ((getClickListener() == null ? 1 : 0) != (that.getClickListener() == null ? 1 : 0)) {
            return false;
        }
        // The null branch treats a null state as equal only to another null state.
        if (getIndicatorState() != null ? !getIndicatorState().equals(that.getIndicatorState()) : that.getIndicatorState() != null) {
            return false;
        }
        return true;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo so that the recorded snapshot matches the model as it was added.
        addWithDebugValidation(controller);
    }

    public void handlePostBind(TimelogsDateBaseModel.TimelogsDateHolder holder, int position) {
        // Reports a setter that ran while this model was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void handlePreBind(EpoxyViewHolder viewHolder, TimelogsDateBaseModel.TimelogsDateHolder holder, int position) {
        // Reports a setter that ran between addTo and the start of bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TimelogsDateModel hours(String value) {
        onMutation();
        super.setHours(value);
        return this;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, using the 31 multiplier. selected and the
        // listener add 1 or 0, so a selected cell with a listener adds 1 at both of those steps.
        return (((((((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31
                + (getDayOfWeek() != null ? getDayOfWeek().hashCode() : 0)) * 31 + (getDate() != null ? getDate().hashCode() : 0)) * 31
                + (getHours() != null ? getHours().hashCode() : 0)) * 31 + (getSelected() ? 1 : 0)) * 31 + (getClickListener() != null ? 1 : 0)) * 31
                + (getIndicatorState() != null ? getIndicatorState().hashCode() : 0);
    }

    @Override
    public TimelogsDateModel id(long id) {
        // Only narrows the return type and does not call onMutation.
        super.id(id);
        return this;
    }

    @Override
    public TimelogsDateModel indicatorState(TimelogsDateBaseModel.IndicatorState indicatorState) {
        // Drives which indicator colour bind picks on the next bind.
        onMutation();
        super.setIndicatorState(indicatorState);
        return this;
    }

    @Override
    public TimelogsDateModel selected(boolean selected) {
        onMutation();
        // Switches the cell between the highlighted and plain colour schemes on the next bind.
        super.setSelected(selected);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_epoxy_timelogs_day;
    }


    @Override
    public String toString() {
        // Prints the builder-side field names and then appends the base model's own text.
        return "TimelogsDateModel_{dayOfWeek=" + getDayOfWeek() + ", date=" + getDate() + ", hours=" + getHours() + ", selected=" + getSelected()
                + ", clickListener=" + getClickListener() + ", indicatorState=" + getIndicatorState() + "}" + super.toString();
    }

    @Override
    public void handlePostBind(Object o, int position) {
        handlePostBind((TimelogsDateBaseModel.TimelogsDateHolder) o, position);
    }
}
