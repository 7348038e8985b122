package app.leave;

import app.base.BaseView;

/**
 * Presenter contract of the profile edit form. Field values are set and cleared by
 * ProfileContract.ProfileField.
 */
public interface ProfileEditContract extends BaseView<ProfileView> {
    void reloadPostcodes();

    String formatPostcode(boolean z);

    String getCountry();

    boolean isCountryShown();

    void selectPostcode(String str, int i);

    void selectState(String str);

    void setFieldValue(ProfileContract.ProfileField fieldLabel, String str);

    void clearField(ProfileContract.ProfileField fieldLabel);

    void fetchProfile();

    void submitProfile();
}
