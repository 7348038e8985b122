package nz.co.evvano.kiosk.models.response

import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem

/**
 * Represents a response with a list of all pending approve leave.
 */
data class ApproverLeaveRequestsResponse(
    val content: List<ApproverLeaveRequestItem>
)
