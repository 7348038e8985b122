/*
 * Converts a fetched LeaveType list into LeaveTypeItem rows for the callback passed to
 * loadLeaveTypes, marking as selected the row equal to the captured leave type. Errors never reach
 * that callback; they go to the presenter's attached view instead.
 */
package app.leave;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import app.items.LeaveTypeItem;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import nz.co.evvano.kiosk.models.data.LeaveType;

final class LeaveTypesCallback extends Lambda implements Function2 {
    final Function1 callback;
    final LeavePresenterImpl2 presenter;
    final LeaveType leaveType;

    LeaveTypesCallback(Function1 callback, LeavePresenterImpl2 presenter, LeaveType leaveType) {
        super(2);
        this.callback = callback;
        this.presenter = presenter;
        this.leaveType = leaveType;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((List) obj, (Error) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(List<LeaveType> list, Error error) {
        if (list != null) {
            Function1 resultCallback = this.callback;
            // For a List, collectionSizeOrDefault gives its size, so the ArrayList is sized once.
            Collection<LeaveTypeItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (LeaveType item : list) {
                // Keeps the input order. For example, if the captured type equals the second of
                // three items, the flags are false, true, false; a null captured type flags none.
                items.add(new LeaveTypeItem(item.getDescription(), item, Intrinsics.areEqual(this.leaveType, item)));
            }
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
