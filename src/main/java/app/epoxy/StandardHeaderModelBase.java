package app.epoxy;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nz.co.evvano.kiosk.R;

import app.holder.BaseEpoxyHolder;

public abstract class StandardHeaderModelBase extends EpoxyModelWithHolder {

  /**
   * Starts as an empty string, so binding before setTitle shows blank text.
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
  public void h0(Object holder) {
    bindHolder((StandardHeaderHolder) holder);
  }

  public static final class StandardHeaderHolder extends BaseEpoxyHolder {
    /**
     * getTitleView reads index 0; keep that index in step with the order of this array.
     */
    static final n6.f_2[] $$delegatedProperties = new n6.f_2[]{i6.u_2.d(new i6.p_2(StandardHeaderHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0))};
    private final j6.a_2 titleView = bind(R.id.titleTextView);

    public final TextView getTitleView() {
      return (TextView) titleView.a(this, StandardHeaderHolder.$$delegatedProperties[0]);
    }
  }
}
