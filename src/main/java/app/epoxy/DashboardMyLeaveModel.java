/*
 * Concrete Epoxy model for the dashboard's my-leave card, built on DashboardMyLeaveModelBase. It
 * supplies the MyLeaveHolder and the layout. Its setters call onMutation before storing the leave
 * list or the click listener in the base. equals and hashCode compare the leave entries by value
 * and the listener only by whether it is set. After addTo, the pre-bind and post-bind hooks check
 * that the model was not changed between being added and being bound, or during the bind.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.List;

import nz.co.evvano.kiosk.R;

public class DashboardMyLeaveModel extends DashboardMyLeaveModelBase implements GeneratedModel, DashboardMyLeaveModelBuilder {

    @Override
    public void unbind(Object o) {
        // Casts the untyped holder to MyLeaveHolder for the typed unbind.
        unbind((MyLeaveHolder) o);
    }

    @Override
    public DashboardMyLeaveModel setClickListener(View.OnClickListener onClickListener) {
        // onMutation runs before each field change. Keep it ahead of the assignment in every setter.
        onMutation();
        super.setClickListener2(onClickListener);
        return this;
    }

    @Override
    protected MyLeaveHolder createNewHolder(ViewParent parent) {
        return new MyLeaveHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_epoxy_dashboard_myleave;
    }

    @Override
    public DashboardMyLeaveModel setId(long j) {
        // Calls super.id directly. Calling id here would recurse, because id is overridden to call
        // setId.
        super.id(j);
        return this;
    }

    @Override
    public DashboardMyLeaveModel setLeaveEntries(List list) {
        onMutation();
        // The base setter rejects a null list, so leaveEntries stays non-null.
        super.setLeaveEntries2(list);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, Object itemView, int position) {
        onModelChangedBeforeBind(controller, (MyLeaveHolder) itemView, position);
    }

    public void onModelChangedDuringBind(MyLeaveHolder itemView, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void onModelChangedBeforeBind(EpoxyViewHolder controller, MyLeaveHolder itemView, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DashboardMyLeaveModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        DashboardMyLeaveModelBase thatModel = (DashboardMyLeaveModel) obj;
        thatModel.getClass();
        // Lists are compared with List.equals, so two different list objects holding equal entries
        // in the same order match.
        if (getLeaveEntries() != null ? !getLeaveEntries().equals(thatModel.getLeaveEntries()) : thatModel.getLeaveEntries() != null) {
            return false;
        }
        return (getClickListener() == null) == (thatModel.getClickListener() == null);
    }

    @Override
    public void unbind(MyLeaveHolder itemView) {
        super.unbind(itemView);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: the list's own hash, plus 1 or 0 for whether a listener is set.
        return (((((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (getLeaveEntries() != null ? getLeaveEntries().hashCode() : 0)) * 31) + (getClickListener() != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "DashboardMyLeaveModel_{leaveEntries=" + getLeaveEntries() + ", clickListener=" + getClickListener() + "}" + super.toString();
    }

    @Override
    public EpoxyModel id(long j) {
        return setId(j);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        onModelChangedDuringBind((MyLeaveHolder) obj, i);
    }
}
