package app.approver;

import java.util.Map;

public interface CalendarView {
    /**
     * Keys are dd-MMM-yyyy day strings, and each value lists that day's leave items.
     */
    void showDayViewWithData(Map map);

    void showError(Error error);
}
