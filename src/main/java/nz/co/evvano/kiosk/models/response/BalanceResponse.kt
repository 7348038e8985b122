/*
 * Holds leave balances from two sources, each possibly null.
 */
package nz.co.evvano.kiosk.models.response

import nz.co.evvano.kiosk.models.data.LeaveBalance

data class BalanceResponse(
    val yearToDateBalances: Map<String, Double?>?,
    val payslipLeaveBalances: List<LeaveBalance>?
) {
    fun isEmpty(): Boolean {
        // Null counts as empty; true only when neither has entries.
        return (yearToDateBalances?.isEmpty() ?: true) && (payslipLeaveBalances?.isEmpty() ?: true)
    }
}
