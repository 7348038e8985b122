package app.approver;

import app.base.BaseView;

/**
 * Form screen contract: a loading toggle plus a one-off text message.
 */
public interface LeaveFormView extends BaseView {
    void setLoading(boolean loading);

    void showMessage(String message);
}
