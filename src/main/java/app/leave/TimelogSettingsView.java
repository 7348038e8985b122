package app.leave;

import app.base.BaseView;

/**
 * Contract for the settings screen, with approver switch reset and restore, and logout.
 */
public interface TimelogSettingsView extends BaseView {
    void setApproverSwitchOn(boolean enabled);

    void resetApproverSwitch();

    void submitChangeRequest(String changeRequest);

    void logout();

    String getOrgUsername();

    boolean canRequestDetailChanges();

    boolean canChangePersonalDetails();

    void refreshProfile(boolean fetch);

    void restoreApproverSwitch();

    void removeAccount(String username);

}
