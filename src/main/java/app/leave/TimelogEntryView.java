package app.leave;

import app.mvp.BaseView;
import java.util.Date;

/**
 * View for a single timelog. Hours here are whole numbers.
 */
public interface TimelogEntryView extends BaseView {
    void close();

    void setDateAndHours(Date date, int hours);

    void setSaveEnabled(boolean enabled);

    void showDatePicker();

    void showDeleteDialog();

    void showLoading();

    void showSavedMessage();
}
