/*
 * Holds the title, subtitle and pull-down flag of a network error row and writes them to the
 * holder's three text views on bind. The untyped bind(Object) casts the holder and forwards it to
 * the typed bind. Values arrive through the update methods, which NetworkErrorModel wraps in
 * chainable setters.
 */
package app.epoxy;

import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.holder.BaseEpoxyHolder;
import nz.co.evvano.kiosk.R;

public abstract class BaseNetworkErrorModel extends EpoxyModelWithHolder {

    private String title;
    private String subtitle;
    /**
     * Defaults to true, so the pull-down hint shows unless a caller turns it off.
     */
    private boolean pullDown = true;

    public void bind(BaseNetworkErrorModel.NetworkErrorHolder holder) {
        // GONE rather than INVISIBLE, so a hidden hint takes no space: pullDown false both hides
        // the view and collapses it.
        holder.getPullDown().setVisibility(pullDown ? View.VISIBLE : View.GONE);
        // A null title or subtitle skips setText and leaves the view's current text in place,
        // whereas a non-null value replaces it.
        if (title != null) {
            holder.getTitle().setText(title);
        }
        if (subtitle != null) {
            holder.getSubtitle().setText(subtitle);
        }
    }

    public static final class NetworkErrorHolder extends BaseEpoxyHolder {

        private final ReadOnlyProperty title = bind(R.id.titleTextView);
        private final ReadOnlyProperty subtitle = bind(R.id.subtitleTextView);
        private final ReadOnlyProperty pullDown = bind(R.id.pullDownTextView);

        /**
         * Getter order must match properties: title 0, subtitle 1, pullDown 2.
         */
        public final TextView getTitle() {
            return (TextView) title.getValue(this, properties[0]);
        }

        public final TextView getSubtitle() {
            return (TextView) subtitle.getValue(this, properties[1]);
        }

        public final TextView getPullDown() {
            return (TextView) pullDown.getValue(this, properties[2]);
        }

        static final KProperty[] properties = new KProperty[]{
                Reflection.property1(new PropertyReference1Impl(NetworkErrorHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(NetworkErrorHolder.class, "subtitle", "getSubtitle()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(NetworkErrorHolder.class, "pullDown", "getPullDown()Landroid/widget/TextView;", 0))
        };
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public boolean getPullDown() {
        return this.pullDown;
    }

    public void updateTitle(String title) {
        this.title = title;
    }

    public void updateSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void updatePullDown(boolean pullDown) {
        this.pullDown = pullDown;
    }

    @Override
    public void bind(Object holder) {
        bind((NetworkErrorHolder) holder);
    }
}
