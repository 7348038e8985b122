package nz.co.evvano.kiosk.models.data

import java.util.Date

/**
 * Object for timelogs form
 */
data class TimelogsForm (
    val date:           Date,
    val startTime:      String?,
    val endTime:        String?,
    val activityCode:   String,
    val status:         String,
    val hours:          Double,
    val kioskNote:      String?,
    val breakMinutes:   Int,
    val activityId:     Int,
    val createdByKiosk: Boolean
)
