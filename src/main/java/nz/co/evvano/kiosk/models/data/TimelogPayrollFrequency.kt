/*
 * Pairs an optional frequency name with its paid-from and paid-to dates.
 */
package nz.co.evvano.kiosk.models.data

import java.util.Date

data class TimelogPayrollFrequency(val name: String?, val paidFrom: Date, val paidTo: Date)
