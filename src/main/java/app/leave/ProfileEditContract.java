package app.leave;

import app.base.BaseView;

/**
 * Presenter contract of the profile edit form. Field values and sections are addressed by
 * ProfileContract.ProfileField.
 */
public interface ProfileEditContract extends BaseView<ProfileView> {
    void clearErrors();

    String formatStatus(boolean z);

    String getLeaveType();

    boolean isCountryShown();

    void selectPostcode(String str, int i);

    void setStatus(String str);

    void setFieldValue(ProfileContract.ProfileField fieldLabel, String str);

    void showSection(ProfileContract.ProfileField fieldLabel);

    void showSubmitting();

    void showSuccess();
}
