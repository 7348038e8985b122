package app.approver;

import java.util.List;

import app.leave.ProfileContract;

/** A view to show the approver settings */
public interface ApproverSettingsView {

    /**
     * Shows the loading indicator when active is true and hides it otherwise.
     */
    void setLoadingIndicator(boolean active);

    void showError(Error componentExceptionError);

    /**
     * Displays the profile items
     *
     * @param profileItems List with profile items
     */
    void showProfile(List<ProfileContract.ProfileRow> profileItems);

    /** Shows the privacy policy */
    void privacyPolicy();

    /** Shows a logout alert dialog */
    void logoutAlertDialog();

    void removeApprover();

    void showSubmitError(Error error);

    void goToKioskUser();
}
