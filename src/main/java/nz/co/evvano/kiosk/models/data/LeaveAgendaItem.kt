/*
 * Holds one leave entry for a named employee; first and preferred names may be null.
 */
package nz.co.evvano.kiosk.models.data

data class LeaveAgendaItem(
    val id: Int,
    val leaveType: String,
    val firstNames: String?,
    val preferredName: String?,
    val surname: String,
    val payElementDescription: String,
)
