/*
 * Pairs a tax year number with its period's start and end dates.
 */
package nz.co.evvano.kiosk.models.data

import java.util.Date

data class TaxSummary(val taxYear: Int, val startDate: Date, val endDate: Date)
