package nz.co.evvano.kiosk.models.response

import nz.co.evvano.kiosk.models.data.LeaveRequestItem

/**
 * Represents a response with a list of all submitted leave.
 */
data class LeaveRequestsResponse(
    val content: List<LeaveRequestItem>
)
