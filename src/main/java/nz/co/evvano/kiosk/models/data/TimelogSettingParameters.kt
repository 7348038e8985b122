/*
 * Groups the timelog setting values: two flags, a break quantity, and start and end time strings.
 */
package nz.co.evvano.kiosk.models.data

data class TimelogSettingParameters(
        val timelogsStartEndDate: Boolean,
        val isTimelogsViewPaycycle: Boolean,
        val breakQuantity: Double,
        val timelogsStartTime: String,
        val timelogsEndTime: String
)
