/*
 * Epoxy model that reuses the holder and fields of ActivityNoteBaseModel with the
 * item_epoxy_empty_message layout. The header and message setters call onMutation and then write
 * through the base setters. addTo records a debug hash, which the pre- and post-bind hooks compare
 * with hashCode. Beyond the base class's own equality, equals and hashCode include only header and
 * message.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import nz.co.evvano.kiosk.R;

/**
 * ListEmptyMessageModel shows the given header string and message string
 */
public class ListEmptyMessageModel extends ActivityNoteBaseModel implements
        GeneratedModel, ActivityNoteModelBuilder {
    @Override
    protected ActivityNoteBaseModel.ActivityNoteHolder createNewHolder(ViewParent parent) {
        // The casts from Object below rely on this holder type.
        return new ActivityNoteBaseModel.ActivityNoteHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_epoxy_empty_message;
    }

    public void unbindHolder(ActivityNoteBaseModel.ActivityNoteHolder holder) {
        // super.unbind calls the superclass implementation directly rather than this class's
        // unbind(Object) override.
        super.unbind(holder);
    }

    @Override
    public void unbind(Object holder) {
        unbindHolder((ActivityNoteBaseModel.ActivityNoteHolder) holder);
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        failIfChangedDuringBind((ActivityNoteBaseModel.ActivityNoteHolder) holder, position);
    }

    public void failIfChangedDuringBind(ActivityNoteBaseModel.ActivityNoteHolder holder, int position) {
        // Throws with this message if the hash differs from the one saved in addTo, which happens
        // when a field changes during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder,
                              Object holder, int position) {
        failIfChangedBeforeBind(viewHolder, (ActivityNoteBaseModel.ActivityNoteHolder) holder, position);
    }

    public void failIfChangedBeforeBind(EpoxyViewHolder viewHolder,
                                        ActivityNoteBaseModel.ActivityNoteHolder holder, int position) {
        // Same check before bind, for changes made after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * onMutation runs before the field is written in every setter; keep that order when adding a setter.
     */
    @Override
    public ListEmptyMessageModel header(String header) {
        this.onMutation();
        super.setHeader(header);
        return this;
    }

    @Override
    public ListEmptyMessageModel message(String message) {
        this.onMutation();
        super.setMessage(message);
        return this;
    }

    @Override
    public ListEmptyMessageModel id(long id) {
        // The covariant return keeps chained calls typed as ListEmptyMessageModel.
        super.id(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Saves the hash that both validation hooks compare against.
        addWithDebugValidation(controller);
    }

    public String toString() {
        return "ListEmptyMessageModel_{"
                + "header=" + this.getHeader() + ", "
                + "message=" + this.getMessage() + "}"
                + super.toString();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ListEmptyMessageModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            ListEmptyMessageModel that = (ListEmptyMessageModel)other;
            // Two null headers match, and one null with one set does not; message follows the same
            // rule.
            if (this.getHeader() != null) {
                if (!this.getHeader().equals((String)that.getHeader())) {
                    return false;
                }
            } else if ((String)that.getHeader() != null) {
                return false;
            }

            if (this.getMessage() != null) {
                if (!this.getMessage().equals((String)that.getMessage())) {
                    return false;
                }
            } else if ((String)that.getMessage() != null) {
                return false;
            }

            // Reached only when header and message both match.
            return true;
        }
    }

    public int hashCode() {
        int result = super.hashCode();
        // Four zero terms scale the base hash by 923521 before header and message add their
        // hashes, or 0 for null.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (this.getHeader() != null ? this.getHeader().hashCode() : 0);
        result = 31 * result + (this.getMessage() != null ? this.getMessage().hashCode() : 0);
        return result;
    }
}
