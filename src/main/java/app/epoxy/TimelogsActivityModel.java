/*
 * Epoxy model for the timelog activity row, adding to TimelogsActivityBaseModel the chained
 * setters, equality, hashing, layout and bind checks. Its setters end in 2 and sit beside the
 * final base setters they wrap. addTo records the model for debug validation. handlePreBind and
 * handlePostBind then recheck around each bind that its state, as seen by hashCode, has not
 * changed since it was added.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.EpoxyViewHolder;

import nz.co.evvano.kiosk.R;

/**
 * Each setter wraps a base-class setter, calls onMutation() first and returns this model for chaining.
 */
public class TimelogsActivityModel extends TimelogsActivityBaseModel implements GeneratedModel {
  public TimelogsActivityModel() {
    super();
  }

  @Override
  public void unbind(Object viewHolder) {
    // Routes the untyped unbind to the typed overload, which reaches the base unbind that clears
    // both listeners.
    unbind((TimelogsActivityBaseModel.Holder) viewHolder);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder model, Object viewHolder, int position) {
    onModelChangedBeforeBind(model, (TimelogsActivityBaseModel.Holder) viewHolder, position);
  }

  @Override
  public void unbind(TimelogsActivityBaseModel.Holder holder) {
    super.unbind(holder);
  }

  public TimelogsActivityModel setActivityTitle2(String activityTitle) {
    onMutation();
    super.setActivityTitle(activityTitle);
    return this;
  }

  public TimelogsActivityModel setApproverNote2(String approverNote) {
    onMutation();
    super.setApproverNote(approverNote);
    return this;
  }

  /**
   * A null listener is kept as null, so equals and hashCode see no listener. A non-null one is
   * wrapped in a new WrappedEpoxyModelClickListener on every call, which equality tolerates
   * because it only checks presence.
   */
  public TimelogsActivityModel setClickListener(OnModelClickListener<EpoxyModel<?>, Object> clickListener) {
    onMutation();
    if (clickListener == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new com.airbnb.epoxy.WrappedEpoxyModelClickListener<>(clickListener));
    }

    return this;
  }

  @Override
  protected TimelogsActivityBaseModel.Holder createNewHolder(ViewParent parent) {
    return new TimelogsActivityBaseModel.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TimelogsActivityModel)) return false;
    if (!super.equals(o)) return false;
    TimelogsActivityModel that = (TimelogsActivityModel) o;
    // All five strings are compared by value; the base setters accept null, and two nulls count as
    // equal.
    if (getActivityTitle() != null ? !getActivityTitle().equals(that.getActivityTitle()) : that.getActivityTitle() != null) {
      return false;
    }
    if (getNote() != null ? !getNote().equals(that.getNote()) : that.getNote() != null) {
      return false;
    }
    if (getApproverNote() != null ? !getApproverNote().equals(that.getApproverNote()) : that.getApproverNote() != null) {
      return false;
    }
    if (getHours() != null ? !getHours().equals(that.getHours()) : that.getHours() != null) {
      return false;
    }
    if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
      return false;
    }
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // Runs after super.addTo, so the state at the moment of adding is the one later checks compare
    // against.
    addWithDebugValidation(holder);
  }

  public void onModelChangedDuringBind(TimelogsActivityBaseModel.Holder object, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  public void onModelChangedBeforeBind(EpoxyViewHolder model, TimelogsActivityBaseModel.Holder object, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  public TimelogsActivityModel setHours2(String hours) {
    onMutation();
    super.setHours(hours);
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Four fixed slots that always add 0
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    // Example: the title "A" adds 65 after the four zero slots, and a present listener adds 1 at
    // the end whatever listener it is.
    result = 31 * result + (getActivityTitle() != null ? getActivityTitle().hashCode() : 0);
    result = 31 * result + (getNote() != null ? getNote().hashCode() : 0);
    result = 31 * result + (getApproverNote() != null ? getApproverNote().hashCode() : 0);
    result = 31 * result + (getHours() != null ? getHours().hashCode() : 0);
    result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public TimelogsActivityModel id(long id) {
    // Narrows the return type for chaining; the base id call does the id work.
    super.id(id);
    return this;
  }

  /**
   * Unlike the field setters, this makes no onMutation() call before passing the values on.
   */
  public TimelogsActivityModel id(Number... ids) {
    // The numbers go to the base varargs id, which derives the model id from them.
    super.id(ids);
    return this;
  }

  public TimelogsActivityModel setNote2(String note) {
    onMutation();
    super.setNote(note);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The layout used for this row when no other layout is set on the model.
    return R.layout.item_epoxy_timelogs_activity;
  }

  public TimelogsActivityModel setStatus2(String status) {
    onMutation();
    super.setStatus(status);
    return this;
  }

  @Override
  public String toString() {
    // Prints each field, including the listener's own toString, followed by the base model's text.
    return "TimelogsActivityModel_{"
        + "activityTitle=" + getActivityTitle()
        + ", note=" + getNote()
        + ", approverNote=" + getApproverNote()
        + ", hours=" + getHours()
        + ", status=" + getStatus()
        + ", clickListener=" + getClickListener()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(Object object, int index) {
    // The cast relies on the holder having come from createNewHolder; a hash change found here is
    // reported as happening during the bind call.
    onModelChangedDuringBind((TimelogsActivityBaseModel.Holder) object, index);
  }
}
