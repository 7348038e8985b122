package app.leave;

import app.base.BaseView;
import nz.co.evvano.kiosk.models.data.TimelogsForm;

/**
 * Bound to TimelogFormView2 through BaseView's type argument.
 */
public interface TimelogEntryView2 extends BaseView<TimelogFormView2> {
    double getBreakHours();

    void saveTimelog(Integer timelogId, TimelogsForm form, boolean isDraft);

    void deleteTimelog(int id);
}
