/*
 * Callbacks the preferences presenter uses to show loaded preferences, load errors, inline or
 * general save errors, and the preference page after a successful save.
 */
package app.approver;

import app.network.ApiError;
import nz.co.evvano.kiosk.models.data.Approver;

public interface ApproverPreferencesView {
    void showPrefrences(Approver approver);
    void showError(Error error);
    void showSubmitError(Error error);
    void showPrefrencePage();
    void showInlineError(String error);
    void hideInlineError();
    void showGeneralErrors(ApiError error);
}
