/*
 * Holds one leave request as an immutable LeaveItem, with hours, optional days and a quantity,
 * plus both an Int requestId and a String id.
 */
package nz.co.evvano.kiosk.models.data

import java.util.Date

data class LeaveRequestItem(val employeeId: String, val requestId: Int, val hours: Double, val days: Double?, val leaveFromDate: Date,
                            val leaveToDate: Date?, val leaveBalanceType: LeaveBalanceType, val leaveInDays: Boolean,
                            val reason: String?, val status: String, val payElement: String, val payElementId: Int,
                            val quantity: Double, val id: String) : LeaveItem
