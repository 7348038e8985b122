/*
 * Handles the leave-type fetch that attachView starts when an employee is already set. An error
 * reports a LEAVE_TYPE failure and ends the screen through finishCreation. A returned list is
 * stored on the presenter and the view redrawn, using the view given at construction.
 */
package leave;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.approver.ApproverLeaveAction;
import app.approver.LeaveRequestCreationView;

import java.util.List;

import kotlin.Unit;

final class LeaveTypesCallback extends Lambda<Unit> implements Function2<List, Error, Unit> {

    LeaveTypesCallback(LeaveRequestCreationView view, ApproverLeavePresenter presenter) {
        // Passes the arity of two, matching the two invoke parameters.
        super(2);
        this.view = view;
        this.presenter = presenter;
    }

    @Override
    public final Unit invoke(List leaveTypes, Error error) {
        if (error != null) {
            view.showError(ApproverLeaveAction.LEAVE_TYPE, error);
            view.finishCreation();
        }

        if (leaveTypes != null) {
            ApproverLeavePresenter.setLeaveTypes(presenter, leaveTypes);
            ApproverLeavePresenter.refreshViewOf(presenter);
        }

        return Unit.INSTANCE;
    }

    final LeaveRequestCreationView view;
    final ApproverLeavePresenter presenter;
}
