package nz.co.evvano.kiosk.models.data

import java.util.Date

/**
 * An employee's projected leave as the approver sees it: the kiosk ProjectedLeave fields plus
 * the employee it is for. The screen edits employeeId, isMultiWeek, balanceType, projectionDate
 * and weeklyLiableHours, and the server recomputes the rest.
 */
data class LaProjectedLeave(
    var employeeId: String?,
    var isMultiWeek: Boolean,
    var balanceType: ProjectedLeaveBalanceType,
    var balanceTypes: List<ProjectedLeaveBalanceType>,
    val lastPaidToDate: Date?,
    var projectionDate: Date,
    var weeklyLiableHours: Double?,
    val lastBalanceQty: Double?,
    val approvedRequestsQty: Double?,
    val pendingRequestsQty: Double?,
    val projectedQty: Double?,
    val projectedBalanceQty: Double?,
    val startDate: Date?
)
