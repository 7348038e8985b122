/*
 * Wraps a list of per-employee leave balances, each giving quantity, approved and remaining
 * figures plus a days flag.
 */
package nz.co.evvano.kiosk.models.data

import java.util.ArrayList

data class LeaveApproverEmployeeBalance(
    val approverLeaveBalances: ArrayList<LABalance>
) {
    data class LABalance(
        val balanceName: String,
        val quantity: Double,
        val approved: Double,
        val remaining: Double,
        val employeeId: String,
        val leaveInDays: Boolean
    )
}
