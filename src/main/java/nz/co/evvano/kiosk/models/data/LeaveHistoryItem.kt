/*
 * Holds one past leave entry as an immutable LeaveItem value, with a required start date and an
 * optional end date and reason.
 */
package nz.co.evvano.kiosk.models.data

import java.util.Date

/**
 * As a data class, equality and copy cover every constructor field, including both dates.
 */
data class LeaveHistoryItem(val fromDate: Date,
                            val toDate: Date?,
                            val approved: Boolean,
                            val leaveBalanceType: LeaveBalanceType,
                            val description: String,
                            val taken: String,
                            val reason: String?,
                            val payrollEmployeeId: Int,
                            val leaveRequest: Boolean,
                            val payElementDescription: String) : LeaveItem
