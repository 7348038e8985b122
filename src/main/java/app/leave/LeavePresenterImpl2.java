/*
 * Keeps the chosen leave type on the LeaveRequestRepository's request builder instead of in the
 * presenter, and loads leave types for a callback the caller supplies. loadLeaveTypes reads the
 * current type before it requests, and LeaveTypesCallback uses that type to flag the matching
 * item. Load errors go to whichever LeaveTypeView is attached at that time.
 */
package app.leave;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.repository.LeaveRequestRepository;
import nz.co.evvano.kiosk.models.data.LeaveType;

public final class LeavePresenterImpl2 implements LeavePresenter3 {
    private final LeaveRequestRepository leaveRepository;
    private LeaveTypeView view;

    public LeavePresenterImpl2(LeaveRequestRepository leaveRepository) {
        Intrinsics.checkNotNullParameter(leaveRepository, "leaveRepository");
        this.leaveRepository = leaveRepository;
    }

    public static final LeaveTypeView access$getView$p(LeavePresenterImpl2 presenter) {
        return presenter.view;
    }

    @Override
    public void attachView(LeaveTypeView leaveTypeView) {
        bindView(leaveTypeView);
    }

    public void bindView(LeaveTypeView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    @Override
    public void detachView(LeaveTypeView leaveTypeView) {
        // The equality check keeps a newer view when an older one detaches. A null argument
        // matches only when no view is held.
        if (Intrinsics.areEqual(this.view, leaveTypeView)) {
            this.view = null;
        }
    }

    @Override
    public void loadLeaveTypes(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Captured now, so a setLeaveType made while the request is in flight does not change
        // which item is flagged.
        LeaveType type = this.leaveRepository.getRequestBuilder().getLeaveType();
        this.leaveRepository.getLeaveTypes(new LeaveTypesCallback(callback, this, type));
    }

    @Override
    public void setLeaveType(LeaveType leaveType) {
        Intrinsics.checkNotNullParameter(leaveType, "leaveType");
        this.leaveRepository.getRequestBuilder().setLeaveType(leaveType);
    }
}
