package app.leave;

import y6.BaseView;

/**
 * Callbacks for the leave agenda screen: loading and empty states, messages, and opening a leave.
 */
public interface AgendaView extends BaseView {
    void hideLoading();

    void showEmptyState();

    void showLeaveDetail(int i, String str);

    void showLeaveRequest(String str, String str2, String str3);

    void showLoading();

    void showMessage(String str);
}
