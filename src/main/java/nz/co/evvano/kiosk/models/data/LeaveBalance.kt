/*
 * Holds a named balance whose hours, days and amount may each be absent.
 */
package nz.co.evvano.kiosk.models.data

data class LeaveBalance(
        val balanceName: String,
        val hours: Double?,
        val days: Double?,
        val amount: Double?
)
