/*
 * Callbacks a calendar screen exposes so a presenter can show per-day leave data, errors, loading
 * state and a target date.
 */
package app.approver;

import java.util.Date;
import java.util.List;
import java.util.Map;

import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem;

public interface CalendarView {
    void showDayViewWithData(Map<String, List<ApproverLeaveRequestItem>> map);

    void showError(Error error);

    void setLoadingIndicator(boolean active);

    void goToDate(Date date);
}
