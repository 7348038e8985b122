package app.epoxy;

import org.threeten.bp.LocalDate;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.List;

import nz.co.evvano.kiosk.R;

/**
 * The data fields come from LeaveDayNavigationModel, while this class supplies its own layout and
 * its own equality.
 */
public class DashboardPeopleAwayModel extends LeaveDayNavigationModel implements GeneratedModel, LeaveDayNavigationModelBuilder {
  public DashboardPeopleAwayModel() {
    super();
  }

  @Override
  public void D0(Object viewHolder) {
    unbindHolder((LeaveDayNavigationModel.LeaveDayNavigationHolder) viewHolder);
  }

  @Override
  public void V(EpoxyViewHolder model, Object viewHolder, int position) {
    onModelChangedBeforeBind(model, (LeaveDayNavigationModel.LeaveDayNavigationHolder) viewHolder, position);
  }

  /**
   * Every setter here calls y0() before writing the field. New setters should keep that order.
   */
  @Override
  public DashboardPeopleAwayModel setGoToClickListener(View.OnClickListener goToClickListener) {
    y0();
    super.setGoToClickListener2(goToClickListener);
    return this;
  }

  @Override
  protected LeaveDayNavigationModel.LeaveDayNavigationHolder H0() {
    return new LeaveDayNavigationModel.LeaveDayNavigationHolder();
  }

  @Override
  public void unbindHolder(LeaveDayNavigationModel.LeaveDayNavigationHolder holder) {
    super.unbindHolder(holder);
  }

  /**
   * Items and date are compared by value. Listeners are compared only by whether they are present,
   * so replacing one non-null listener with another leaves the models equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DashboardPeopleAwayModel)) return false;
    if (!super.equals(o)) return false;
    DashboardPeopleAwayModel that = (DashboardPeopleAwayModel) o;
    if (getItems() != null ? !getItems().equals(that.getItems()) : that.getItems() != null) {
      return false;
    }
    if (getDate2() != null ? !getDate2().equals(that.getDate2()) : that.getDate2() != null) {
      return false;
    }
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
  public void f0(EpoxyController holder) {
    super.f0(holder);
    g0(holder);
  }

  @Override
  public DashboardPeopleAwayModel setDate(LocalDate date) {
    y0();
    super.setDate2(date);
    return this;
  }

  /**
   * The index is handed to E0 along with the message.
   */
  public void onModelChangedDuringBind(LeaveDayNavigationModel.LeaveDayNavigationHolder object, int index) {
    E0("The model was changed during the bind call.", index);
  }

  public void onModelChangedBeforeBind(EpoxyViewHolder model, LeaveDayNavigationModel.LeaveDayNavigationHolder object, int index) {
    E0("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Four fixed slots that always add 0
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    // The fields are hashed in the same order equals checks them. Listeners add only 1 or 0, so
    // the hash stays consistent with the presence-only listener check.
    result = 31 * result + (getItems() != null ? getItems().hashCode() : 0);
    result = 31 * result + (getDate2() != null ? getDate2().hashCode() : 0);
    result = 31 * result + (getGoToClickListener() != null ? 1 : 0);
    result = 31 * result + (getPreviousClickListener() != null ? 1 : 0);
    result = 31 * result + (getNextClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public DashboardPeopleAwayModel setId(long id) {
    super.s0(id);
    return this;
  }

  @Override
  public DashboardPeopleAwayModel setItems(List leaveEntries) {
    y0();
    super.setItems2(leaveEntries);
    return this;
  }

  @Override
  public DashboardPeopleAwayModel setNextClickListener(View.OnClickListener nextDayClickListener) {
    y0();
    super.setNextClickListener2(nextDayClickListener);
    return this;
  }

  @Override
  protected int l0() {
    return R.layout.item_epoxy_dashboard_peopleaway;
  }

  @Override
  public DashboardPeopleAwayModel setPreviousClickListener(View.OnClickListener previousDayClickListener) {
    y0();
    super.setPreviousClickListener2(previousDayClickListener);
    return this;
  }

  /**
   * This delegates to setId, so both id paths return this model with its own type.
   */
  @Override
  public EpoxyModel s0(long id) {
    return setId(id);
  }

  /**
   * The labels use the builder names (leaveEntries, clickListener), not the getter names.
   */
  @Override
  public String toString() {
    return "DashboardPeopleAwayModel_{"
        + "leaveEntries=" + getItems()
        + ", date=" + getDate2()
        + ", clickListener=" + getGoToClickListener()
        + ", previousDayClickListener=" + getPreviousClickListener()
        + ", nextDayClickListener=" + getNextClickListener()
        + "}"
        + super.toString();
  }

  @Override
  public void u(Object object, int index) {
    onModelChangedDuringBind((LeaveDayNavigationModel.LeaveDayNavigationHolder) object, index);
  }
}
