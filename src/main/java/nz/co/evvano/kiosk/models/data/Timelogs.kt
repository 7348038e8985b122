/*
 * Holds one day's list of Timelog entries and a nullable total for that day.
 */
package nz.co.evvano.kiosk.models.data

import java.util.Date

data class Timelogs (
    val day:        Date,
    val timelogs:   List<Timelog>,
    val total:      Double?
)
