/*
 * Holds one payslip's data: its pay and pay-to dates, lists of payment, deduction and
 * other-benefit elements, and totals kept as strings rather than numbers. Most fields are
 * nullable; only the dates, id and specialInvoiceFormat are required.
 */
package nz.co.evvano.kiosk.models.data

import java.util.Date

/**
 * As a data class, equality compares every field, including both lists.
 */
data class PayslipDetail(

    val payDate: Date,
    val payToDate: Date,
    val payments: List<PayElement>?,
    val deductions: List<PayElement>?,
    val takeHomePay: PayElement?,
    val otherBenefits: List<PayElement>?,
    val totalPayments: String?,
    val totalDeductions: String?,
    val totalOtherBenefits: String?,
    val payslipMessage: String?,
    val timesheetMessage: String?,
    val totalPaymentsNetAmount: String?,
    val totalDeductionsNetAmount: String?,
    val totalPaymentsGSTAmount: String?,
    val totalDeductionsGSTAmount: String?,
    val id: Int,
    val payrollMessage: String?,
    val specialInvoiceFormat: Boolean,
    val organisationAbnOrWpn: String?,
    val textAbnOrWpn: String?,
    val nettPay: String?

)
