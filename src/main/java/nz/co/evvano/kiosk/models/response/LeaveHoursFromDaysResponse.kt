package nz.co.evvano.kiosk.models.response

/**
 * Represents a response with number of hours for given number of days.
 */
data class LeaveHoursFromDaysResponse(
    val numberOfWorkingDays: Double,
    val numberOfWorkingHours: Double
)
