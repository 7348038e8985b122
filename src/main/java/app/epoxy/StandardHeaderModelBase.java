/*
 * Holds the header title. On bind it casts the holder to StandardHeaderHolder and writes the title
 * into its single TextView, which is reached through a BaseEpoxyHolder.bind delegate.
 */
package app.epoxy;

import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nz.co.evvano.kiosk.R;

import app.holder.BaseEpoxyHolder;

public abstract class StandardHeaderModelBase extends EpoxyModelWithHolder {

  /**
   * Empty until setTitle is called. setTitle also accepts null, which equals and hashCode in the
   * subclass treat as unset.
   */
  private String title = "";

  public void bindHolder(StandardHeaderHolder holder) {
    holder.getTitleView().setText(this.title);
  }

  public final String getTitle() {
    return title;
  }

  public final void setTitle(String str) {
    title = str;
  }

  @Override
  public void bind(Object holder) {
    bindHolder((StandardHeaderHolder) holder);
  }

  public static final class StandardHeaderHolder extends BaseEpoxyHolder {
    /**
     * Holds a single entry, used by getTitleView as the KProperty key.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(StandardHeaderHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0))};
    private final ReadOnlyProperty titleView = bind(R.id.titleTextView);

    public final TextView getTitleView() {
      return (TextView) titleView.getValue(this, StandardHeaderHolder.$$delegatedProperties[0]);
    }
  }
}
