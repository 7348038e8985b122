/*
 * Renders a day with the item_epoxy_calendar_day layout, using the fields and holder of
 * TimelogsDayBaseModel. Each builder setter calls onMutation, writes through the base setter and
 * returns this for chaining. addTo records the model's hash with addWithDebugValidation. The pre-
 * and post-bind hooks then check that the state still matches that hash. Because equals and
 * hashCode define that state, every bound field must appear in both.
 */
package app.epoxy;

import android.view.ViewParent;

import org.threeten.bp.LocalDate;
import kotlin.jvm.functions.Function0;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import nz.co.evvano.kiosk.R;

public class CalendarDayModel extends TimelogsDayBaseModel implements GeneratedModel,
        TimelogsDayModelBuilder {
    @Override
    public void unbind(Object holder) {
        // Casts the untyped holder and routes it to the typed unbind, which passes it on to the
        // base class.
        unbind((TimelogsDayBaseModel.TimelogsDayHolder)holder);
    }

    @Override
    public void unbind(TimelogsDayBaseModel.TimelogsDayHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        failIfChangedDuringBind((TimelogsDayBaseModel.TimelogsDayHolder) holder, position);
    }

    public void failIfChangedDuringBind(TimelogsDayBaseModel.TimelogsDayHolder holder, int position) {
        // When debug validation is on, validateStateHasNotChangedSinceAdded compares the current
        // hashCode with the one saved when the model was added and throws with this message if
        // they differ, so setting a field while binding fails here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder,
                              Object holder, int position) {
        failIfChangedBeforeBind(viewHolder, (TimelogsDayBaseModel.TimelogsDayHolder) holder, position);
    }

    public void failIfChangedBeforeBind(EpoxyViewHolder viewHolder,
                                        TimelogsDayBaseModel.TimelogsDayHolder holder, int position) {
        // Same check before binding, catching changes made after addTo but before the view is
        // bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Each setter calls onMutation before writing its field; keep that order in new setters.
     */
    @Override
    public CalendarDayModel date(LocalDate date) {
        this.onMutation();
        super.setDate(date);
        return this;
    }

    @Override
    public CalendarDayModel awayCount(int awayCount) {
        this.onMutation();
        super.setAwayCount(awayCount);
        return this;
    }

    @Override
    public CalendarDayModel pending(boolean pending) {
        this.onMutation();
        super.setPending(pending);
        return this;
    }

    @Override
    public CalendarDayModel empty(boolean empty) {
        this.onMutation();
        super.setEmpty(empty);
        return this;
    }

    @Override
    public CalendarDayModel selected(boolean selected) {
        this.onMutation();
        super.setSelected(selected);
        return this;
    }

    @Override
    public CalendarDayModel onClick(Function0 onClick) {
        this.onMutation();
        super.setOnClick(onClick);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation saves the hash that the pre- and post-bind hooks compare against.
        addWithDebugValidation(controller);
    }

    public String toString() {
        // The labels differ from the getters: away prints getAwayCount, spacer prints getEmpty and
        // today prints getSelected.
        return "CalendarDayModel_{"
                + "date=" + this.getDate() + ", "
                + "away=" + this.getAwayCount() + ", "
                + "pending=" + this.getPending() + ", "
                + "spacer=" + this.getEmpty() + ", "
                + "today=" + this.getSelected() + "}"
                + super.toString();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof CalendarDayModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            CalendarDayModel that = (CalendarDayModel)other;
            if (this.getDate() != null) {
                if (!this.getDate().equals(that.getDate())) {
                    return false;
                }
            } else if (that.getDate() != null) {
                return false;
            }

            if (this.getAwayCount() != that.getAwayCount()) {
                return false;
            } else if (this.getPending() != that.getPending()) {
                return false;
            } else if (this.getEmpty() != that.getEmpty()) {
                return false;
            } else if (this.getSelected() != that.getSelected()) {
                return false;
            } else {
                // Any two non-null onClick functions count as equal, so swapping one callback for
                // another does not make the models differ.
                return (this.getOnClick() == null) == (that.getOnClick() == null);
            }
        }
    }

    public int hashCode() {
        int result = super.hashCode();
        // These four steps add zero and only scale the base hash: a base hash h becomes h times
        // 923521, wrapping on int overflow.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (this.getDate() != null ? this.getDate().hashCode() : 0);
        // awayCount adds its own value and each boolean adds 1 or 0 after the multiply by 31,
        // matching equals field by field; a non-null onClick adds 1 whatever its identity.
        result = 31 * result + this.getAwayCount();
        result = 31 * result + (this.getPending() ? 1 : 0);
        result = 31 * result + (this.getEmpty() ? 1 : 0);
        result = 31 * result + (this.getSelected() ? 1 : 0);
        result = 31 * result + (this.getOnClick() != null ? 1 : 0);
        return result;
    }

    @Override
    public CalendarDayModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    protected TimelogsDayBaseModel.TimelogsDayHolder createNewHolder(ViewParent parent) {
        // The casts in unbind and in the bind hooks rely on the holder type built here.
        return new TimelogsDayBaseModel.TimelogsDayHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_epoxy_calendar_day;
    }
}
