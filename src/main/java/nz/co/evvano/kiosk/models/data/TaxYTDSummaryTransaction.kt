/*
 * Holds one named year-to-date tax summary entry with an optional amount and optional v2type
 * fields.
 */
package nz.co.evvano.kiosk.models.data

data class TaxYTDSummaryTransaction(
        val name: String?,
        val type: String,
        val amount: Double?,
        val v2type: String?,
        val v2typeOther: String?
)
