/*
 * Holds organisation kiosk settings; every field has a default, so omitted flags read false and
 * leave settings use a default LeaveConfig.
 */
package nz.co.evvano.kiosk.models.data

data class OrgConfig(
    val kioskLeaveConfiguration: LeaveConfig = LeaveConfig(),
    val allowChangePersonalDetails: Boolean = false,
    val leaveRequestsRequireAdditionalApproval: Boolean = false,
    val allowReqKioskUsersToChangeDetails: Boolean = false,
    val displayPayslipSalaryAsDays: Boolean = false
)
