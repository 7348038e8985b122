/*
 * Holds an approver's identity, organisation and email preferences, along with the employees in
 * leaveAppliers. Any field that is not given takes its default value: -1, an empty string, null or
 * an empty list.
 */
package nz.co.evvano.kiosk.models.data

data class Approver(
        val userId: Long = -1,
        val username: String = "",
        val email: String = "",
        val organisationNumber: Int = -1,
        val organisationName: String = "",
        val emailForSecondConfirmer: Boolean? = null,
        val emailForLeaveRequests: Boolean? = null,
        val emailDigestLeaveRequests: Boolean? = null,
        val emailForChangeDetails: Boolean? = null,
        val emailDigestTimelogs: Boolean? = null,
        val leaveAppliers: List<Employee> = ArrayList())
