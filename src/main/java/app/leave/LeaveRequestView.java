package app.leave;

import y6.BaseView;

/**
 * Leave request form callbacks. Field errors and sections are addressed by ProfileForm.FieldLabel.
 */
public interface LeaveRequestView extends BaseView {
    void clearErrors();

    String formatStatus(boolean z);

    String getLeaveType();

    boolean hasTimelogsEnabled();

    void setFieldValue(String str, int i);

    void setStatus(String str);

    void showFieldError(ProfileForm.FieldLabel fieldLabel, String str);

    void showSection(ProfileForm.FieldLabel fieldLabel);

    void showSubmitting();

    void showSuccess();
}
