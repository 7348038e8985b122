/*
 * Holds an ordered list of widget values whose sealed Widget base keeps the variants to a closed
 * set, so a when over a Widget can be exhaustive without an else branch.
 */
package nz.co.evvano.kiosk.models.data

import java.util.Date

data class Widgets(val widgets: List<Widget>) {
    sealed class Widget

    data class Payslip(val id: Int, val takeHomePay: Double, val payDate: String?) : Widget()
    data class PeopleAway(val awayList: Map<String, List<PeopleAwayEntry>>) : Widget()

    /**
     * Not a Widget subclass, so it can only appear nested inside PeopleAway, never directly in the
     * widgets list.
     */
    data class PeopleAwayEntry(
        val id: Long,
        val leaveType: String,
        val firstNames: String,
        val preferredName: String,
        val surname: String,
        val payElementDescription: String
    )
    data class LeaveRequestPage(
        val size: Long,
        val totalElements: Int,
        val totalPages: Int,
        val number: Int
    )
    data class LeaveRequests(val leaveRequests: List<LeaveRequestItem>, val page: LeaveRequestPage) : Widget()
    data class LeaveBalances(val leaveBalances: List<LeaveBalance>, val payToDate: String) : Widget()

    /**
     * The current range uses Date while the previous range uses String, so the two need different
     * handling when compared or formatted.
     */
    data class Timelogs(
        val ids: List<Int>,
        val hours: Double,
        val startDate: Date,
        val endDate: Date,
        val previousTimelogs: Int,
        val previousStartDate: String,
        val previousEndDate: String
    ) : Widget()
}
