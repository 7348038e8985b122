/*
 * Immutable data holders describe one month of an approver's leave calendar: string-keyed day
 * counts, string-keyed week entries and daily leave data. They hold no logic of their own. As data
 * classes they get generated equals, hashCode, toString and copy, so they compare and copy by
 * value.
 */
package nz.co.evvano.kiosk.models.data

import java.util.Date

data class ApproverLeaveCalenderMonth(
    val year: Int,
    val month: Int,
    val days: Map<String, Int>,
    val weeks: Map<String, WeekData>,
    val dailyLeaves: DailyData
) {
    /**
     * Weekly leaves nest two string-keyed maps down to a Boolean, while each of the two employee
     * maps holds one Boolean per string key.
     */
    data class WeekData(
        val year: Int,
        val weekOfYear: Int,
        val weekStart: Date,
        val weekEnd: Date,
        val weeklyLeaves: Map<String, Map<String, Boolean>>,
        val emloyeesLeaveBefore: Map<String, Boolean>,
        val emloyeesLeaveAfter: Map<String, Boolean>
    )

    /**
     * Leaves maps string keys to ApproverLeaveRequestItem, and days maps string keys to lists of
     * strings, so one key can list none, one or many strings.
     */
    data class DailyData(
        val leaves: Map<String, ApproverLeaveRequestItem>,
        val days: Map<String, List<String>>
    )

    /**
     * None of the other classes here refers to LeaveData, which holds one leave record with day
     * counts and quantity counts side by side.
     */
    data class LeaveData(
        val employeeId: String,
        val requestId: Long,
        val hours: Double,
        val days: Double,
        val leaveFromDate: Date,
        val leaveToDate: Date,
        val reason: String,
        val status: String,
        val payElement: String,
        val leaveBalanceType: LeaveBalanceType,
        val quantity: Double,
        val daysConsumed: Int,
        val daysCurrent: Int,
        val daysRemaining: Int,
        val quantityConsumed: Double,
        val payElementId: Int,
        val quantityCurrent: Double,
        val quantityRemaining: Double,
        val jobTitle: String,
        val ccEmail: String,
        val emailMessage: String,
        val leaveInDays: Boolean,
        val firstNames: String,
        val surname: String,
        val preferredName: String,
        val inPayrolls: Boolean,
        val savable: Boolean,
        val removable: Boolean,
        val links: List<Any>,
        val id: String,
        val version: Int
    )

}
