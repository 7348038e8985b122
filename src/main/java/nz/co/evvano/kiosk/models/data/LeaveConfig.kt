/*
 * Leave feature switches for the kiosk; each stays off unless set.
 */
package nz.co.evvano.kiosk.models.data

data class LeaveConfig(
    val displayLeaveCalendar: Boolean = false,
    val displayLeaveHistory: Boolean = false,
    val enableKioskLeaveRequest: Boolean = false,
)
