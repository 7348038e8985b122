/*
 * Holds one leave balance projection: a selected balance type with its alternatives, a projection
 * date, and the quantities and hours behind it.
 */
package nz.co.evvano.kiosk.models.data

import java.util.Date

/**
 * Only balanceType, balanceTypes, projectionDate and weeklyLiableHours can be reassigned after
 * construction.
 */
data class ProjectedLeave(
    var balanceType: ProjectedLeaveBalanceType,
    var balanceTypes:List<ProjectedLeaveBalanceType>,
    val lastPaidToDate: Date?,
    var projectionDate: Date,
    var weeklyLiableHours: Double?,
    val lastBalanceQty: Double?,
    val approvedRequestsQty: Double?,
    val pendingRequestsQty: Double?,
    val projectedQty: Double?,
    val projectedLiableHours: Double?,
    val projectedDays: Double?,
    val projectedBalanceQty: Double?,
    val startDate: Date?
)
