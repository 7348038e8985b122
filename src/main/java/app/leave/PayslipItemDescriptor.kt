package app.leave

import java.util.Date
import nz.co.evvano.kiosk.models.data.PayElement

/**
 * Rows of the payslip detail list. Value classes: a row's hashCode is its stable RecyclerView id.
 */
sealed class PayslipItemDescriptor {
    data class SummaryRow(val date: Date, val element: PayElement?, val netPay: String?) : PayslipItemDescriptor()

    data class SectionHeaderRow(val section: PayslipSection) : PayslipItemDescriptor()

    data class PayElementRow(val element: PayElement) : PayslipItemDescriptor()

    /** A pay element in the special invoice format, with net and GST amounts. */
    data class FreightwaysPayElementRow(val element: PayElement) : PayslipItemDescriptor()

    data class MessageRow(val message: String) : PayslipItemDescriptor()

    data class TotalRow(val section: PayslipSection, val total: String) : PayslipItemDescriptor()

    /** The organisation's ABN or WPN: title is "ABN" or "WPN". */
    data class AbnRow(val title: String, val total: String) : PayslipItemDescriptor()

    class NetworkErrorRow : PayslipItemDescriptor()
}
