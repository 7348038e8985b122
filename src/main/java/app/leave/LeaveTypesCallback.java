package app.leave;

import app.item.LeaveTypeItem;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import nz.co.evvano.kiosk.models.data.LeaveType;

/**
 * Turns loaded leave types into items for the caller; errors go to the presenter's view, not to
 * the callback.
 */
final class LeaveTypesCallback extends i6.k_2 implements h6.p_2 {
    final h6.l_2 callback;
    final LeavePresenterImpl2 presenter;
    final LeaveType leaveType;

    LeaveTypesCallback(h6.l_2 callback, LeavePresenterImpl2 presenter, LeaveType leaveType) {
        super(2);
        this.callback = callback;
        this.presenter = presenter;
        this.leaveType = leaveType;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((List) obj, (Error) obj2);
        return w5.v_2.a;
    }

    public final void invoke(List<LeaveType> list, Error error) {
        if (list != null) {
            h6.l_2 resultCallback = this.callback;
            Collection<LeaveTypeItem> items = new ArrayList<>(x5.l_2.r(list, 10));
            for (LeaveType item : list) {
                // The selection flag compares each type with the one captured when the load
                // started.
                items.add(new LeaveTypeItem(item.getDescription(), item, i6.j_2.c(this.leaveType, item)));
            }
            // With an error and no list the callback is never invoked, so callers must not wait on
            // it.
            resultCallback.invoke((List) items);
        }
        if (error != null) {
            LeaveTypeView view = LeavePresenterImpl2.access$getView$p(this.presenter);
            if (view != null) {
                view.showLeaveTypeLoadingError(error);
            }
        }
    }
}
