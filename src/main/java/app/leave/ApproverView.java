/*
 * Display contract for a profile screen: profile rows, loading state, errors, and the approver,
 * logout and privacy-policy actions.
 */
package app.leave;

import java.util.List;

public interface ApproverView {
    void setLoadingIndicator(boolean active);
    void showProfile(List<ProfileContract.ProfileRow> items);
    void showError(Error error);
    void showSubmitError(Error error);
    void showSetPreferenceError(String preference, Error error);
    void logoutAlertDialog();
    void addApprover();
    void removeApprover();
    void privacyPolicy();
}
