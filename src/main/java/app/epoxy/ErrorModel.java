/*
 * Base Epoxy model for an error row with a title, a message and a reload action. bind writes the
 * title and message into the holder's TextViews and sets the same click listener on the reload
 * button and on the row's root view, so a tap anywhere on the row fires it. unbind clears both
 * listeners. The generated subclass changes state through setTitle2, setMessage2 and
 * setClickListener3, and the holder resolves its three views lazily by id.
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

import kotlin.jvm.internal.Intrinsics;

public abstract class ErrorModel extends EpoxyModelWithHolder {
    private View.OnClickListener clickListener;
    /**
     * message and title have no default value and no null check, so they may be null when bound.
     */
    private String message;
    private String title;

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getTitle() {
        return this.title;
    }

    public void bind(ErrorHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getTitle().setText(this.title);
        holder.getMessage().setText(this.message);
        // Setting the same listener on the button and the root view gives both the same action;
        // with a null listener, neither gets a click handler from this model.
        holder.getButton().setOnClickListener(this.clickListener);
        holder.getView().setOnClickListener(this.clickListener);
    }

    public final void setClickListener3(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setMessage2(String str) {
        this.message = str;
    }

    public final void setTitle2(String str) {
        this.title = str;
    }

    public void unbind(ErrorHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Clears the root view's and the button's listeners so a recycled view does not call back
        // into this model.
        holder.getView().setOnClickListener(null);
        holder.getButton().setOnClickListener(null);
    }

    @Override
    public void bind(Object o) {
        bind((ErrorHolder) o);
    }

    public static final class ErrorHolder extends BaseEpoxyHolder {
        /**
         * Delegate metadata indexed title 0, message 1, button 2; each getter below reads its own
         * index.
         */
        static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(ErrorHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(ErrorHolder.class, "message", "getMessage()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(ErrorHolder.class, "button", "getButton()Landroid/widget/Button;", 0))};
        private final ReadOnlyProperty titleView = bind(R.id.titleError);
        private final ReadOnlyProperty messageView = bind(R.id.errorMessage);
        private final ReadOnlyProperty buttonView = bind(R.id.reloadButton);

        public final Button getButton() {
            return (Button) this.buttonView.getValue(this, $$delegatedProperties[2]);
        }

        public final TextView getMessage() {
            return (TextView) this.messageView.getValue(this, $$delegatedProperties[1]);
        }

        public final TextView getTitle() {
            return (TextView) this.titleView.getValue(this, $$delegatedProperties[0]);
        }
    }
}
