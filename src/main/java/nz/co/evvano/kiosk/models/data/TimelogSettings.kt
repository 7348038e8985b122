/*
 * Groups timelog parameters, an optional pay frequency, and the list of available activities.
 */
package nz.co.evvano.kiosk.models.data

data class TimelogSettings (
    val parameters:  TimelogSettingParameters,
    val payFrequency: TimelogSettingPayFrequency?,
    val activities:  List<TimelogActivity>,
)
