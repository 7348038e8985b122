package app.leave;

import app.mvp.BaseView;
import java.util.Date;

/**
 * Timelog form. Days and hours are fractional, unlike TimelogEntryView.
 */
public interface TimelogFormView extends BaseView {
    void clearForm();

    Date getEndDate();

    Date getStartDate();

    boolean isValid();

    void setDays(double days);

    void setHours(double hours);

    void setReadOnly(boolean readOnly);

    void setTitle(String title);
}
