/*
 * Holds an approver's view of a leave request as an immutable value whose status is carried as a
 * string code. The nested Builder collects the fields in mutable form. It can be filled in one
 * step from an ApproverLeaveRequestItem through setLeaveRequest, and build() then turns it into
 * the value. The status moves from the item's code to a LeaveStatus through fromCode, and back to
 * a code through code().
 */
package nz.co.evvano.kiosk.models.request

import app.payroll.LeaveStatus
import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem
import java.util.Date

data class ApproverLeaveRequest (
    val employeeId : String,
    val requestId : Long?,
    val leaveFromDate: Date,
    val leaveToDate: Date?,
    val payElementId : Int?,
    val quantity: Double,
    val days : Double?,
    val status: String?,
    val reason: String?,
    val ccEmail: String?,
    val emailMessage: String?,
    val version: Int?,
    val inPayrolls: Boolean,
    val savable: Boolean) {

    /**
     * A new Builder starts with both dates set to the moment it is created, status PENDING,
     * quantity 0.0 and both flags false, so build() works even if nothing is set.
     */
    class Builder() {
        var employeeId: String? = null
        var requestId: Long? = null
        var leaveFromDate: Date = Date()
        var leaveToDate: Date? = Date()
        var payElementId: Int? = null
        var quantity: Double = 0.0
        var days: Double? = null
        var status: LeaveStatus? = LeaveStatus.PENDING
        var reason: String? = null
        var ccEmail: String? = null
        var emailMessage: String? = null
        var version: Int? = null
        var inPayrolls: Boolean = false
        var savable: Boolean = false


        /**
         * A null employeeId becomes an empty string rather than failing. A null status stays null,
         * because code() is only called when a status is present.
         */
        fun build(): ApproverLeaveRequest =
            ApproverLeaveRequest(
                employeeId = employeeId ?: "",
                requestId = requestId,
                leaveFromDate = leaveFromDate,
                leaveToDate = leaveToDate,
                payElementId = payElementId,
                quantity = quantity,
                days = days,
                status = status?.code(),
                reason = reason,
                ccEmail = ccEmail,
                emailMessage = emailMessage,
                version = version,
                inPayrolls= inPayrolls,
                savable = savable)

        /**
         * Overwrites every builder field from the item, including values set earlier, so any
         * individual setters must be called after this to take effect.
         */
        fun setLeaveRequest(request: ApproverLeaveRequestItem) {
            this.employeeId = request.employeeId
            this.requestId = request.requestId
            this.leaveFromDate = request.leaveFromDate
            this.leaveToDate = request.leaveToDate
            this.payElementId = request.payElementId
            this.quantity = request.quantity
            this.days = request.days
            this.status = LeaveStatus.fromCode(request.status)
            this.reason = request.reason
            this.ccEmail = request.ccEmail
            this.emailMessage = request.emailMessage
            this.version = request.version
            this.inPayrolls = request.inPayrolls
            this.savable = request.savable
        }

    }
}
