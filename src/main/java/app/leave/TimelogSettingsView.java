package app.leave;

import app.base.BaseView;

/**
 * Contract for the settings screen, with approver switch reset, logout and retry actions.
 */
public interface TimelogSettingsView extends BaseView {
    void setApproverSwitchOn(boolean enabled);

    void resetApproverSwitch();

    void submitChangeRequest(String changeRequest);

    void logout();

    String getSelectedOption();

    boolean hasPayslipsEnabled();

    boolean hasLeaveEnabled();

    void setSaving(boolean saving);

    void onRetry();

    void removeAccount(String username);

}
