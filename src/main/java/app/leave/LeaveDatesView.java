/*
 * Reads and writes the dates of a leave request as a list.
 */
package app.leave;

import java.util.Date;
import java.util.List;


public interface LeaveDatesView {
    List<Date> getLeaveDates();
    void setLeaveDates(List<Date> dates);
}
