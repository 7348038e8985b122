package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import nz.co.evvano.kiosk.R;

public class StandardHeaderModel extends StandardHeaderModelBase implements GeneratedModel, StandardHeaderModelBuilder {

  @Override
  public void D0(Object holder) {
    unbindHolder((StandardHeaderHolder) holder);
  }

  @Override
  protected StandardHeaderHolder H0() {
    return new StandardHeaderHolder();
  }

  public void handlePostBind(StandardHeaderHolder holder, int position) {
    E0("The model was changed during the bind call.", position);
  }

  public void handlePreBind(EpoxyViewHolder viewHolder, StandardHeaderHolder holder, int position) {
    E0("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Returns this type rather than EpoxyModel, so calls can keep chaining on the header builder.
   */
  @Override
  public StandardHeaderModel s0(long id) {
    super.s0(id);
    return this;
  }

  /**
   * ids is handed to u0 unchanged, including an empty array.
   */
  @Override
  public StandardHeaderModel id(Number... ids) {
    super.u0(ids);
    return this;
  }

  /**
   * Calls y0() before setTitle, matching every other setter.
   */
  @Override
  public StandardHeaderModel title(String str) {
    y0();
    super.setTitle(str);
    return this;
  }

  @Override
  public void V(EpoxyViewHolder viewHolder, Object holder, int position) {
    handlePreBind(viewHolder, (StandardHeaderHolder) holder, position);
  }

  public void unbindHolder(StandardHeaderHolder holder) {
    super.L0(holder);
  }

  /**
   * Beyond super.equals, only title is compared, and two null titles count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StandardHeaderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    StandardHeaderModel that = (StandardHeaderModel) o;
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public void f0(EpoxyController controller) {
    super.f0(controller);
    g0(controller);
  }

  /**
   * Example: a base hash of 1 with a null title gives 31^5 = 28629151. Larger bases wrap silently
   * on int overflow.
   */
  @Override
  public int hashCode() {
    return ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (getTitle() != null ? getTitle().hashCode() : 0);
  }

  @Override
  protected int l0() {
    return R.layout.item_epoxy_header;
  }

  @Override
  public String toString() {
    return "StandardHeaderModel_{title=" + getTitle() + "}" + super.toString();
  }

  @Override
  public void u(Object holder, int position) {
    handlePostBind((StandardHeaderHolder) holder, position);
  }
}
