/*
 * Describes a dashboard item that shows the leave entries for one date, with go-to, previous-day
 * and next-day listeners, on top of LeaveDayNavigationModel. The chained setters call onMutation()
 * and then write the base fields. equals and hashCode cover the item list, the date and which
 * listeners are present. After addTo registers the model, handlePreBind and handlePostBind recheck
 * its hash around each bind and report the position if the hash changed.
 */
package app.epoxy;

import android.view.ViewParent;

import org.threeten.bp.LocalDate;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.List;

import nz.co.evvano.kiosk.R;

public class DashboardPeopleAwayModel extends LeaveDayNavigationModel implements GeneratedModel, LeaveDayNavigationModelBuilder {
  public DashboardPeopleAwayModel() {
    super();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder model, Object viewHolder, int position) {
    // The cast relies on the holder having come from createNewHolder.
    onModelChangedBeforeBind(model, (LeaveDayNavigationModel.LeaveDayNavigationHolder) viewHolder, position);
  }

  /**
   * Every setter here calls onMutation() before writing the field. New setters should keep that order.
   */
  @Override
  public DashboardPeopleAwayModel goToClickListener(View.OnClickListener goToClickListener) {
    onMutation();
    super.setGoToClickListener(goToClickListener);
    return this;
  }

  @Override
  protected LeaveDayNavigationModel.LeaveDayNavigationHolder createNewHolder(ViewParent parent) {
    return new LeaveDayNavigationModel.LeaveDayNavigationHolder();
  }

  /**
   * Not an override; it only exposes the base unbind under another name.
   */
  public void unbindHolder(LeaveDayNavigationModel.LeaveDayNavigationHolder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DashboardPeopleAwayModel)) return false;
    if (!super.equals(o)) return false;
    DashboardPeopleAwayModel that = (DashboardPeopleAwayModel) o;
    // Items and date are compared by value with null-safe checks: two null lists match, but a null
    // list and an empty list do not.
    if (getItems() != null ? !getItems().equals(that.getItems()) : that.getItems() != null) {
      return false;
    }
    if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
      return false;
    }
    // The three listeners count only by presence, so swapping one non-null listener for another
    // leaves the models equal.
    if ((getGoToClickListener() == null) != (that.getGoToClickListener() == null)) {
      return false;
    }
    if ((getPreviousClickListener() == null) != (that.getPreviousClickListener() == null)) {
      return false;
    }
    if ((getNextClickListener() == null) != (that.getNextClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
  }

  @Override
  public DashboardPeopleAwayModel date(LocalDate date) {
    onMutation();
    // A null date is accepted; equals matches it only against another null, and hashCode adds 0
    // for it.
    super.setDate(date);
    return this;
  }

  /**
   * The index is handed to validateStateHasNotChangedSinceAdded along with the message.
   */
  public void onModelChangedDuringBind(LeaveDayNavigationModel.LeaveDayNavigationHolder object, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  public void onModelChangedBeforeBind(EpoxyViewHolder model, LeaveDayNavigationModel.LeaveDayNavigationHolder object, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Four fixed slots that always add 0
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    // Each value is folded in by multiplying by 31, and each present listener adds 1. So a model
    // with only the previous listener ends in 31x + 31, while one with only the next listener ends
    // in 31x + 1.
    result = 31 * result + (getItems() != null ? getItems().hashCode() : 0);
    result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
    result = 31 * result + (getGoToClickListener() != null ? 1 : 0);
    result = 31 * result + (getPreviousClickListener() != null ? 1 : 0);
    result = 31 * result + (getNextClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public DashboardPeopleAwayModel setId(long id) {
    // Skips onMutation and calls the base id, which keeps id(long) from looping back here.
    super.id(id);
    return this;
  }

  @Override
  public DashboardPeopleAwayModel items(List leaveEntries) {
    onMutation();
    super.setItems(leaveEntries);
    return this;
  }

  @Override
  public DashboardPeopleAwayModel nextClickListener(View.OnClickListener nextDayClickListener) {
    onMutation();
    super.setNextClickListener(nextDayClickListener);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_epoxy_dashboard_peopleaway;
  }

  @Override
  public DashboardPeopleAwayModel previousClickListener(View.OnClickListener previousDayClickListener) {
    onMutation();
    super.setPreviousClickListener(previousDayClickListener);
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    return setId(id);
  }

  @Override
  public String toString() {
    // Labels differ from the getter names: clickListener prints the go-to listener and
    // leaveEntries prints the item list.
    return "DashboardPeopleAwayModel_{"
        + "leaveEntries=" + getItems()
        + ", date=" + getDate()
        + ", clickListener=" + getGoToClickListener()
        + ", previousDayClickListener=" + getPreviousClickListener()
        + ", nextDayClickListener=" + getNextClickListener()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(Object object, int index) {
    onModelChangedDuringBind((LeaveDayNavigationModel.LeaveDayNavigationHolder) object, index);
  }
}
