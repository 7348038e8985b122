/*
 * Groups a tax year number with its start and end dates.
 */
package nz.co.evvano.kiosk.models.data

import java.util.Date

data class PaymentSummary(val startDate: Date, val endDate: Date, val taxYear: Int)
