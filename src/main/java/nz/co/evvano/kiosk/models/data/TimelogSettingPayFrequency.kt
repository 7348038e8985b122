/*
 * Holds a named pay period bounded by its paidFrom and paidTo dates.
 */
package nz.co.evvano.kiosk.models.data

import java.util.Date

data class TimelogSettingPayFrequency (
    val name:      String,
    val paidFrom:  Date,
    val paidTo:    Date
)
