package app.approver;

import base.BaseView;

/**
 * Besides attaching views through BaseView, callers drive it with start, stop and reset.
 */
public interface ApproverSettingsPresenter extends BaseView {
    void start();

    void stop();

    void reset();
}
