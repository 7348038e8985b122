package app.leave;

import org.threeten.bp.LocalTime;
import java.util.List;

public interface TimelogFormView2 {
    void enableSubmit(boolean value);

    void navigateUp();

    /**
     * Raw List, so the element type is not checked at compile time.
     */
    void setActivities(List activities);

    void setDefaultBreak(double hours);

    void setDefaultStartEndTimes(LocalTime startTime, LocalTime endTime);

    void showError(Error error);

    void showStartEndTimes(boolean enabled);

    void showValidationError(TimelogValidationError error);
}
