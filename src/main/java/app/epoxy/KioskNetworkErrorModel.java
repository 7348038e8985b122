package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import nz.co.evvano.kiosk.R;

public class KioskNetworkErrorModel extends NetworkErrorModelBase implements GeneratedModel, KioskNetworkErrorModelBuilder {

  @Override
  public void D0(Object holder) {
    unbindHolder((NetworkErrorHolder) holder);
  }

  @Override
  protected NetworkErrorHolder H0() {
    return new NetworkErrorHolder();
  }

  public void handlePostBind(NetworkErrorHolder holder, int position) {
    E0("The model was changed during the bind call.", position);
  }

  /**
   * V routes here and u routes to handlePostBind; the two message texts tell those paths apart.
   */
  public void handlePreBind(EpoxyViewHolder viewHolder, NetworkErrorHolder holder, int position) {
    E0("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public KioskNetworkErrorModel id(long id) {
    super.s0(id);
    return this;
  }

  /**
   * This is not an override; D0 reaches it after casting to NetworkErrorHolder.
   */
  public void unbindHolder(NetworkErrorHolder holder) {
    super.L0(holder);
  }

  @Override
  public void V(EpoxyViewHolder viewHolder, Object holder, int position) {
    handlePreBind(viewHolder, (NetworkErrorHolder) holder, position);
  }

  /**
   * Must match hashCode: title, then subtitle, then pullDown, with a null string equal only to
   * null.
   */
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
    return getPullDown() == that.getPullDown();
  }

  @Override
  public void f0(EpoxyController controller) {
    super.f0(controller);
    g0(controller);
  }

  /**
   * pullDown adds 1 or 0. For example, a base hash of 0 with both strings null and pullDown true
   * gives 1.
   */
  @Override
  public int hashCode() {
    return ((((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31
        + (getTitle() != null ? getTitle().hashCode() : 0)) * 31 + (getSubtitle() != null ? getSubtitle().hashCode() : 0)) * 31
        + (getPullDown() ? 1 : 0);
  }

  @Override
  protected int l0() {
    return R.layout.item_network_error_state;
  }

  /**
   * Delegates to id(long), which calls super.s0, so this does not loop back into itself.
   */
  @Override
  public EpoxyModel s0(long id) {
    return id(id);
  }

  @Override
  public String toString() {
    return "KioskNetworkErrorModel_{title=" + getTitle() + ", subtitle=" + getSubtitle() + ", pullDown=" + getPullDown() + "}"
        + super.toString();
  }

  @Override
  public void u(Object holder, int position) {
    handlePostBind((NetworkErrorHolder) holder, position);
  }
}
