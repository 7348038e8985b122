/*
 * Describes an employee's own leave application. The Builder collects dates, amounts, a reason and
 * a chosen LeaveType, and build() copies them into the immutable request.
 */
package nz.co.evvano.kiosk.models.request

import nz.co.evvano.kiosk.models.data.LeaveType
import java.util.Date

data class LeaveRequest(
    val leaveFromDate: Date,
    val leaveToDate: Date,
    val payElementId: Int,
    val quantity: Double,
    val days: Double?,
    val reason: String?,
    val additionalApprovalAcquired: Boolean?) {

    /**
     * Both dates default to the moment the Builder is created, so an unset range begins and ends
     * at the same time.
     */
    class Builder() {
        var leaveFromDate: Date = Date()
        var leaveToDate: Date = Date()
        var quantity: Double = 0.0
        var days: Double? = null
        var reason: String? = null
        /**
         * Only this type's id reaches the request, as payElementId.
         */
        var leaveType: LeaveType? = null
        var additionalApprovalAcquired: Boolean? = null

        fun build(): LeaveRequest =
            LeaveRequest(
                leaveFromDate = leaveFromDate,
                leaveToDate = leaveToDate,
                // -1 when no leave type has been chosen
                payElementId = leaveType?.id ?: -1,
                quantity = quantity,
                days = days,
                reason = reason,
                additionalApprovalAcquired= additionalApprovalAcquired)

    }
}
