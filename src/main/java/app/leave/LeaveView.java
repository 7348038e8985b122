/*
 * Callbacks for a leave screen's start, end, list, type, empty and loading states.
 */
package app.leave;

public interface LeaveView {
    void onLeaveStart();
    void onLeaveEnd();
    void showLeaveList(AppMode mode);
    void showLeaveType(String type);
    void showLeaveEmpty();
    void showLeaveLoading();
}
