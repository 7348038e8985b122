/*
 * Makes StandardHeaderModelBase an Epoxy model for a single-title header that uses the header
 * layout. title() runs onMutation() and then stores through the base setter, returning this for
 * chaining, as both id overloads also do. Untyped holder callbacks are cast to
 * StandardHeaderHolder and sent to typed overloads. There the pre- and post-bind hooks check that
 * the model is unchanged since addTo registered it for debug validation. Equality and hashing
 * cover the base state plus the title.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import nz.co.evvano.kiosk.R;

public class StandardHeaderModel extends StandardHeaderModelBase implements GeneratedModel, StandardHeaderModelBuilder {

  @Override
  public void unbind(Object holder) {
    unbindHolder((StandardHeaderHolder) holder);
  }

  @Override
  protected StandardHeaderHolder createNewHolder(ViewParent parent) {
    return new StandardHeaderHolder();
  }

  public void handlePostBind(StandardHeaderHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void handlePreBind(EpoxyViewHolder viewHolder, StandardHeaderHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public StandardHeaderModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * ids is handed to id(Number...) unchanged, including an empty array.
   */
  @Override
  public StandardHeaderModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Calls onMutation() before setTitle, matching every other setter.
   */
  @Override
  public StandardHeaderModel title(String str) {
    onMutation();
    super.setTitle(str);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
    handlePreBind(viewHolder, (StandardHeaderHolder) holder, position);
  }

  public void unbindHolder(StandardHeaderHolder holder) {
    // Delegates to the inherited unbind with the already-cast holder.
    super.unbind(holder);
  }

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
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The order matters: super.addTo runs first, then the debug-validation registration that the
    // bind hooks check against.
    addWithDebugValidation(controller);
  }

  @Override
  public int hashCode() {
    // With base hash h and a null title, this is h * 31^5; a set title adds its String hash.
    return ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (getTitle() != null ? getTitle().hashCode() : 0);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_epoxy_header;
  }

  @Override
  public String toString() {
    return "StandardHeaderModel_{title=" + getTitle() + "}" + super.toString();
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    handlePostBind((StandardHeaderHolder) holder, position);
  }
}
