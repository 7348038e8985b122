/*
 * View type that TimelogEntryView2 binds to. It covers enabling submit, navigating up, the
 * activity list, default break and times, and showing errors or a TimelogValidationError.
 */
package app.leave;

import org.threeten.bp.LocalTime;
import java.util.List;
import nz.co.evvano.kiosk.models.data.TimelogActivity;

public interface TimelogFormView2 {
    void enableSubmit(boolean value);

    void navigateUp();

    void setActivities(List<TimelogActivity> activities);

    void setDefaultBreak(double hours);

    void setDefaultStartEndTimes(LocalTime startTime, LocalTime endTime);

    void showError(Error error);

    void showStartEndTimes(boolean enabled);

    void showValidationError(TimelogValidationError error);
}
