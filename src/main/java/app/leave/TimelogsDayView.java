/*
 * Day-view contract: select a date or today, load a date's data through a callback, supply
 * empty-state rows, and give the employee id.
 */
package app.leave;

import java.util.Date;
import java.util.List;

import app.base.BaseView;
import kotlin.jvm.functions.Function1;

public interface TimelogsDayView extends BaseView<DateNavigationView> {
        void setSelectedDate(Date date);

        void goToToday();

        void loadDataForDate(Date date, Function1 callback);

        List<RowDescriptor> getEmptyStateForDate(Date date);

        int getEmployeeId();

}
