package app.leave;

import app.network.ApiError;
import nz.co.evvano.kiosk.models.data.UserProfile;

/**
 * Profile screen callbacks. Inline errors are shown and hidden per ProfileField. Country, state and
 * postcode choices arrive as string arrays.
 */
public interface ProfileView {
    void hideInlineError(ProfileContract.ProfileField fieldLabel);

    void showCountries(int i, String[] strArr);

    void showError(Error error);

    void showGeneralErrors(ApiError apiError);

    void showInlineError(ProfileContract.ProfileField fieldLabel, String str);

    void showPostcodeAu(int i, String[] strArr);

    void showProfile(UserProfile userProfile);

    void showProfilePage();

    void showState(int i, String[] strArr);

    void showSubmitError(Error error);

    void updateSuburb(String str);

    void setSuburbTitle(String title);
}
