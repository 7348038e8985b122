/*
 * Contract for LeavePresenterImpl2: store the chosen leave type, and deliver leave types as
 * LeaveTypeItem rows to a callback.
 */
package app.leave;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.base.BaseView;
import app.items.LeaveTypeItem;
import nz.co.evvano.kiosk.models.data.LeaveType;

public interface LeavePresenter3 extends BaseView<LeaveTypeView> {
    void setLeaveType(LeaveType value);

    void loadLeaveTypes(Function1<List<LeaveTypeItem>, Unit> callback);
}
