/*
 * Describes one dashboard card for Epoxy by adding, on top of PendingItemsModel, chained setters
 * for an away count, a pending-requests flag and a click listener, plus the holder and layout.
 * Each setter except setId calls onMutation() before writing. equals and hashCode cover exactly
 * those three values. addTo registers the model for debug validation, and Epoxy then calls
 * handlePreBind and handlePostBind around each bind to recheck that the hash has not changed since
 * the model was added.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;

import nz.co.evvano.kiosk.R;

public class AwayTodayCardModel extends PendingItemsModel implements GeneratedModel,
    AwayTodayCardModelBuilder {
  public AwayTodayCardModel() {
    super();
  }

  @Override
  public void unbind(PendingItemsModel.PendingItemsHolder holder) {
    super.unbind(holder);
  }

  @Override
  public AwayTodayCardModel setAwayCount(int awayCount) {
    onMutation();
    // The away count is stored in the base class count field, so getCount() is what equals,
    // hashCode and toString read for it.
    super.setCount(awayCount);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder model, Object viewHolder, int position) {
    // Runs before each bind; the cast relies on the holder having come from createNewHolder.
    onModelChangedBeforeBind(model, (PendingItemsModel.PendingItemsHolder) viewHolder, position);
  }

  @Override
  public AwayTodayCardModel setClickListener(View.OnClickListener clickListener) {
    onMutation();
    super.setOnClickListener(clickListener);
    return this;
  }

  @Override
  protected PendingItemsModel.PendingItemsHolder createNewHolder(ViewParent parent) {
    // The parent is ignored; each call makes a fresh, empty holder.
    return new PendingItemsModel.PendingItemsHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AwayTodayCardModel)) return false;
    if (!super.equals(o)) return false;
    AwayTodayCardModel that = (AwayTodayCardModel) o;
    if (getCount() != that.getCount()) {
      return false;
    }
    if (isShowPending() != that.isShowPending()) {
      return false;
    }
    // Listeners count only by presence, so two models holding different non-null listeners are
    // still equal and are not rebound for that change alone.
    if ((getOnClickListener() == null) != (that.getOnClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // Runs after super.addTo, so the state as registered becomes the baseline that the pre-bind
    // and post-bind checks compare against.
    addWithDebugValidation(holder);
  }

  public void onModelChangedDuringBind(PendingItemsModel.PendingItemsHolder object, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  public void onModelChangedBeforeBind(EpoxyViewHolder model, PendingItemsModel.PendingItemsHolder object, int index) {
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
    // Example: with super hash h, count 3, pending true and a listener set, the result is ((h·31^5
    // + 3)·31 + 1)·31 + 1, wrapping on int overflow; the listener adds only 1 or 0.
    result = 31 * result + getCount();
    result = 31 * result + (isShowPending() ? 1 : 0);
    result = 31 * result + (getOnClickListener() != null ? 1 : 0);
    return result;
  }

  /**
   * No onMutation() call precedes this, unlike the other setters in this class.
   */
  @Override
  public AwayTodayCardModel setId(long id) {
    // Calls the base id, so id(long), which delegates here, does not loop back into this class.
    super.id(id);
    return this;
  }

  @Override
  public AwayTodayCardModel setPendingRequests(boolean pendingRequests) {
    onMutation();
    super.setShowPending(pendingRequests);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_dashboard_away_today;
  }

  @Override
  public EpoxyModel id(long id) {
    return setId(id);
  }

  @Override
  public String toString() {
    return "AwayTodayCardModel_{"
        + "awayCount=" + getCount()
        + ", pendingRequests=" + isShowPending()
        + ", clickListener=" + getOnClickListener()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(Object object, int index) {
    onModelChangedDuringBind((PendingItemsModel.PendingItemsHolder) object, index);
  }
}
