/*
 * Lists the labels of a request detail screen, each tied to the Android string resource shown for
 * it; DetailRowDescriptor uses these constants for both header and field rows.
 */
package app.approver;

import nz.co.evvano.kiosk.R;

public enum RequestDetailField {
    HEADER_REQUEST_DETAILS(R.string.request_details),
    PERSON(R.string.profile_name),
    LEAVE_TYPE(R.string.profile_leave_type),
    FROM_DATE(R.string.profile_from_date),
    TO_DATE(R.string.profile_to_date),
    DAYS(R.string.profile_days),
    HOURS(R.string.profile_hours),
    STATUS(R.string.profile_status),
    REASON(R.string.profile_reason),
    HEADER_EMAIL(R.string.profile_header_email),
    EMAIL_MESSAGE(R.string.profile_email_message),
    CC_EMAIL(R.string.profile_cc_email);

    private final int stringResId;

    /**
     * The resource id is fixed per constant, so relabelling a row means changing its resource
     * here.
     */
    private RequestDetailField(int stringResId) {
        this.stringResId = stringResId;
    }

    public final int getStringResId() {
        return this.stringResId;
    }
}
