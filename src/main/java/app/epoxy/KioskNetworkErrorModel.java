/*
 * Exposes NetworkErrorModelBase as an Epoxy model that uses the network error layout. Epoxy's
 * untyped bind-cycle callbacks are cast to NetworkErrorHolder and forwarded to typed overloads.
 * The pre- and post-bind hooks check that the model is unchanged since addTo registered it for
 * debug validation. equals, hashCode and toString cover the title, subtitle and pull-down flag on
 * top of the base-class state.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import nz.co.evvano.kiosk.R;

public class KioskNetworkErrorModel extends NetworkErrorModelBase implements GeneratedModel, KioskNetworkErrorModelBuilder {

  @Override
  public void unbind(Object holder) {
    unbindHolder((NetworkErrorHolder) holder);
  }

  @Override
  protected NetworkErrorHolder createNewHolder(ViewParent parent) {
    return new NetworkErrorHolder();
  }

  public void handlePostBind(NetworkErrorHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void handlePreBind(EpoxyViewHolder viewHolder, NetworkErrorHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public KioskNetworkErrorModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * This is not an override; unbind(Object) reaches it after casting to NetworkErrorHolder.
   */
  public void unbindHolder(NetworkErrorHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
    handlePreBind(viewHolder, (NetworkErrorHolder) holder, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof KioskNetworkErrorModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    KioskNetworkErrorModel that = (KioskNetworkErrorModel) o;
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    // pullDown is a primitive, so it is compared directly with no null handling.
    return getPullDown() == that.getPullDown();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo, because the validateStateHasNotChangedSinceAdded checks in the bind
    // hooks depend on this registration.
    addWithDebugValidation(controller);
  }

  @Override
  public int hashCode() {
    // pullDown adds 1 when true and 0 when false. With base hash h, a null title and subtitle and
    // pullDown true, the result is h * 31^7 + 1, with int arithmetic wrapping.
    return ((((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31
        + (getTitle() != null ? getTitle().hashCode() : 0)) * 31 + (getSubtitle() != null ? getSubtitle().hashCode() : 0)) * 31
        + (getPullDown() ? 1 : 0);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_network_error_state;
  }


  @Override
  public String toString() {
    return "KioskNetworkErrorModel_{title=" + getTitle() + ", subtitle=" + getSubtitle() + ", pullDown=" + getPullDown() + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    handlePostBind((NetworkErrorHolder) holder, position);
  }
}
