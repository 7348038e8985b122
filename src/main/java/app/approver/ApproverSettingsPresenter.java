package app.approver;

import app.base.BaseView;

/**
 * Besides attaching views through BaseView, callers drive it with resetAccount, refresh and reset.
 */
public interface ApproverSettingsPresenter extends BaseView {
    void resetAccount();

    void refresh();

    void reset();
}
