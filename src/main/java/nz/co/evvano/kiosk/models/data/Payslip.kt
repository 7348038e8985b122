/*
 * Summarises one payslip by id, with its pay dates and payment totals.
 */
package nz.co.evvano.kiosk.models.data

import java.util.Date

data class Payslip(
    val id: Int,
    val payDate: Date,
    val paidToDate: Date,
    val totalPayments: Double,
    val takeHomePay: Double
)
