/*
 * Base Epoxy model for a row with a title, an optional description and an on/off switch. bind
 * writes the texts, hides the description when it is blank, and sets the switch from the checked
 * field while its listener is detached, so that programmatic change never reaches the callback. A
 * user toggle goes through dispatchCheckedChange to checkedChangeListener with the button and the
 * new state, and unbind removes the switch listener.
 */
package app.epoxy;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.holder.BaseEpoxyHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import nz.co.evvano.kiosk.R;

public abstract class SwitchRowBaseModel extends EpoxyModelWithHolder<SwitchRowBaseModel.SwitchRowHolder> {
    /**
     * Only read in bind; a user toggle does not write the new state back here.
     */
    public boolean checked;
    private String description = "";
    private Function2 checkedChangeListener;
    private String title = "";

    public final String getDescription() {
        return this.description;
    }

    public final Function2 getCheckedChangeListener() {
        return this.checkedChangeListener;
    }

    public final String getTitle() {
        return this.title;
    }

    private static final void dispatchCheckedChange(SwitchRowBaseModel switchRowBaseModel, CompoundButton compoundButton, boolean isChecked) {
        // Read when the change happens, and a null listener turns the toggle into a no-op for the
        // model.
        Function2 listener = switchRowBaseModel.checkedChangeListener;
        if (listener != null) {
            listener.invoke(compoundButton, Boolean.valueOf(isChecked));
        }
    }

    @Override
    public void bind(SwitchRowHolder switchRowHolder) {
        switchRowHolder.getTitle().setText(this.title);
        switchRowHolder.getDescription().setText(this.description);
        // isBlank treats whitespace-only text as empty, so a description made only of spaces is
        // set to GONE.
        switchRowHolder.getDescription().setVisibility(StringsKt.isBlank(this.description) ? 8 : 0);
        // Detaching before setChecked keeps any earlier listener, from a recycled row or from this
        // one, from firing for the state set here.
        switchRowHolder.getSwitchControl().setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
        switchRowHolder.getSwitchControl().setChecked(this.checked);
        switchRowHolder.getSwitchControl().setOnCheckedChangeListener((compoundButton, isChecked) -> {dispatchCheckedChange(SwitchRowBaseModel.this, compoundButton, isChecked); });
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setCheckedChangeListener(Function2 listener) {
        this.checkedChangeListener = listener;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void unbind(SwitchRowHolder switchRowHolder) {
        // Drops the listener so a recycled switch no longer reports toggles to this model.
        switchRowHolder.getSwitchControl().setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
    }

    public static final class SwitchRowHolder extends BaseEpoxyHolder {

        /**
         * Each getter reads properties[n] by index, so the order here has to match the indices the
         * getters use.
         */
        static final KProperty[] properties = {
                Reflection.property1(new PropertyReference1Impl(SwitchRowHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(SwitchRowHolder.class, "description", "getDescription()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(SwitchRowHolder.class, "switch", "getSwitch()Landroid/widget/CompoundButton;", 0))};
       private final ReadOnlyProperty title = bind(R.id.titleTextView);
       private final ReadOnlyProperty description = bind(R.id.descriptionTextView);
       private final ReadOnlyProperty switchControl = bind(R.id.preferenceSwitch);

       public final TextView getDescription() {
            return (TextView) this.description.getValue(this, properties[1]);
       }

       public final CompoundButton getSwitchControl() {
            return (CompoundButton) this.switchControl.getValue(this, properties[2]);
       }

       public final TextView getTitle() {
           return (TextView) this.title.getValue(this, properties[0]);
       }
    }
}
