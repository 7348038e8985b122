package app.leave;

import app.base.BaseView;
import java.util.Date;

/**
 * The timelogs screen's presenter: pay-period paging, day selection, creating a timelog and
 * submitting drafts. The view attached is a TimelogView.
 */
public interface TimelogEntryView extends BaseView {
    void setBusy(boolean busy);

    void reload();

    /** Loads the previous pay period. */
    void reloadTimelogs();

    /** Loads the next pay period. */
    void reloadDrafts();

    void setSelectedDate2(Date date, int position);

    void openCreateTimelog();

    void submitTimelogs();
}
