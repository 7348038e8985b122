/*
 * Immutable kiosk settings in which every field has a default, so KioskSettings() yields a
 * complete starting value with employeeId -1, empty strings and null optional fields.
 */
package nz.co.evvano.kiosk.models.data

/**
 * All properties are val, so changes are made through the data-class copy function.
 */
data class KioskSettings(
    val organisation: Organisation = Organisation(),
    val configuration: OrgConfig = OrgConfig(),
    val employeeId: Int = -1, 
    val internalId: String = "",  
    val showEmployeeCountry: Boolean = true,
    val username: String = "",
    val showDonations: Boolean = false,
    val showBalances: Boolean = true,
    val quickSickLeave: LeaveType? = null,
    val isTimelogEnabled: Boolean = false,
    val isProjectedLeave: Boolean = true,
    val isLeaveApproverEnabled: Boolean = false,
    val finishDate: String? = null,
    val isMultiWeek: Boolean = false,
    val enabled: Boolean = true
)
