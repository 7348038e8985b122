package app.approver

import app.base.BaseView

/**
 * Month data for the calendar screens: loadDataForDate answers through the attached CalendarView,
 * loadDataForDateAsync through the callback.
 */
interface DailyLeaveView : BaseView<Any?> {
    fun loadDataForDate(year: Int, month: Int, forceReload: Boolean = false)

    fun loadDataForDateAsync(year: Int, monthOfYear: Int, forceUpdate: Boolean, callback: (List<MonthViewDay>) -> Unit)
}
