/*
 * Describes one kind of leave balance a projection can use, with its unit and whether it accrues.
 */
package nz.co.evvano.kiosk.models.data

import java.util.Date

data class ProjectedLeaveBalanceType (
    val id: Long,
    val code: String,
    val lastAnniversaryDate: Date?,
    val accrues: Boolean,
    val leaveType: String,
    val name: String,
    val unit : String,
    val organisationSpecific: Boolean
)
