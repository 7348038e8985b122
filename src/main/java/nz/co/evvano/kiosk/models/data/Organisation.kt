/*
 * Identifies an organisation; unset values default to number -1 and an empty name.
 */
package nz.co.evvano.kiosk.models.data

data class Organisation(
    val organisationNumber: Int = -1,
    val contractorTaxInvoiceFormat: String = "NO_INVOICE",
    val organisationName: String = ""
)
