/*
 * Receives errors from loading leave types, as reported by LeaveTypesCallback.
 */
package app.leave;

public interface LeaveTypeView {
    void showLeaveTypeLoadingError(Error error);
}
