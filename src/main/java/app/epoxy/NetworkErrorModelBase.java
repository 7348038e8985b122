/*
 * Holds the title, subtitle and pull-down flag for a network error row and applies them to a
 * NetworkErrorHolder when Epoxy binds it. bind(Object) casts the holder and calls bindHolder.
 * bindHolder shows or hides the pull-down view according to the flag, and writes the title and
 * subtitle only when they are non-null. NetworkErrorHolder reaches its three TextViews through
 * delegates created by BaseEpoxyHolder.bind.
 */
package app.epoxy;

import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nz.co.evvano.kiosk.R;

import app.holder.BaseEpoxyHolder;

public abstract class NetworkErrorModelBase extends EpoxyModelWithHolder {

  private String title;

  private String subtitle;

  /**
   * True by default, so the pull-down view is shown.
   */
  private boolean pullDown = true;

  public void bindHolder(NetworkErrorHolder holder) {
    // Uses GONE rather than INVISIBLE, so a hidden pull-down view takes no space in the layout.
    holder.getPullDownView().setVisibility(pullDown ? View.VISIBLE : View.GONE);

    final String title = this.title;
    // A null title skips the write, so the view keeps the text it already has; the subtitle below
    // works the same way.
    if (title != null) {
      holder.getTitleView().setText(title);
    }

    final String subtitle = this.subtitle;
    if (subtitle != null) {
      holder.getSubtitleView().setText(subtitle);
    }
  }

  public final String getSubtitle() {
    return subtitle;
  }

  public final String getTitle() {
    return title;
  }

  public final boolean getPullDown() {
    return pullDown;
  }

  @Override
  public void bind(Object holder) {
    bindHolder((NetworkErrorHolder) holder);
  }

  public static final class NetworkErrorHolder extends BaseEpoxyHolder {
    /**
     * Index 0 is title, 1 is subtitle and 2 is pullDown. The getters below read these by index,
     * not by their order in the class.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(NetworkErrorHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(NetworkErrorHolder.class, "subtitle", "getSubtitle()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(NetworkErrorHolder.class, "pullDown", "getPullDown()Landroid/widget/TextView;", 0))};
    private final ReadOnlyProperty titleView = bind(R.id.titleTextView);
    private final ReadOnlyProperty subtitleView = bind(R.id.subtitleTextView);
    private final ReadOnlyProperty pullDownView = bind(R.id.pullDownTextView);

    public final TextView getPullDownView() {
      return (TextView) pullDownView.getValue(this, NetworkErrorHolder.$$delegatedProperties[2]);
    }

    public final TextView getSubtitleView() {
      return (TextView) subtitleView.getValue(this, NetworkErrorHolder.$$delegatedProperties[1]);
    }

    public final TextView getTitleView() {
      return (TextView) titleView.getValue(this, NetworkErrorHolder.$$delegatedProperties[0]);
    }
  }
}
