/*
 * Holds the title, message and click listener for a dashboard error row and copies them onto the
 * row's views when Epoxy binds it. The untyped bind(Object) casts the holder and hands it to
 * bindHolder, which reads the views through the holder's getters; unbindHolder removes the
 * listener again. Values arrive through the update methods, which DashboardErrorModel wraps in
 * setters that call onMutation first.
 */
package app.epoxy;

import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.holder.BaseEpoxyHolder;
import nz.co.evvano.kiosk.R;

/**
 * Abstract: DashboardErrorModel supplies the holder and layout that Epoxy needs to build the row.
 */
public abstract class BaseDashboardErrorModel extends EpoxyModelWithHolder {

    private String title;
    private String message;
    private View.OnClickListener clickListener;

    public void bindHolder(DashboardErrorHolder holder) {
        // The same listener on the whole row and on the button makes a tap on either one run the
        // same action; a null listener clears both.
        holder.getView().setOnClickListener(clickListener);

        // Null strings go straight to setText, which shows them as empty text.
        holder.getTitle().setText(title);
        holder.getMessage().setText(message);

        holder.getButton().setOnClickListener(clickListener);
    }

    /**
     * Clears the listener that bindHolder set on the item view and the reload button.
     */
    public void unbindHolder(DashboardErrorHolder holder) {
        holder.getView().setOnClickListener(null);
        holder.getButton().setOnClickListener(null);
    }

    public static final class DashboardErrorHolder extends BaseEpoxyHolder {

        private final ReadOnlyProperty title = bind(R.id.titleError);
        private final ReadOnlyProperty message = bind(R.id.errorMessage);
        private final ReadOnlyProperty button = bind(R.id.reloadButton);

        /**
         * Each getter reads its delegate using the properties entry at the same index, so the
         * array order title, message, button must match indexes 0, 1 and 2.
         */
        public final TextView getTitle() {
            return (TextView) title.getValue(this, properties[0]);
        }

        public final TextView getMessage() {
            return (TextView) message.getValue(this, properties[1]);
        }

        public final Button getButton() {
            return (Button) button.getValue(this, properties[2]);
        }

        static final KProperty[] properties = new KProperty[]{
                Reflection.property1(new PropertyReference1Impl(BaseDashboardErrorModel.DashboardErrorHolder.class,
                        "title", "getTitle()Landroid/widget/TextView;", 0)
                ),
                Reflection.property1(new PropertyReference1Impl(BaseDashboardErrorModel.DashboardErrorHolder.class,
                        "message", "getMessage()Landroid/widget/TextView;", 0)
                ),
                Reflection.property1(new PropertyReference1Impl(BaseDashboardErrorModel.DashboardErrorHolder.class,
                        "button", "getButton()Landroid/widget/Button;", 0)
                )
        };
    }

    public String getTitle() {
        return this.title;
    }

    public String getMessage() {
        return this.message;
    }

    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public void updateTitle(String title) {
        this.title = title;
    }

    public void updateMessage(String message) {
        this.message = message;
    }

    public void updateClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Epoxy calls this untyped form; the cast holds because DashboardErrorModel.createNewHolder
     * builds a DashboardErrorHolder.
     */
    @Override
    public void bind(Object holder) {
        bindHolder((DashboardErrorHolder) holder);
    }
}
