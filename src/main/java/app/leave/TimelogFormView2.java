package app.leave;

import java.util.List;

public interface TimelogFormView2 {
    void enableSubmit(boolean value);

    void navigateUp();

    /**
     * Raw List, so the element type is not checked at compile time.
     */
    void setActivities(List activities);

    void setDefaultBreak(double hours);

    void setDefaultStartEndTimes(i8.i_2 startTime, i8.i_2 endTime);

    void showError(Error error);

    void showStartEndTimes(boolean enabled);

    void showValidationError(TimelogValidationError error);
}
