/*
 * Renders one pay line as newline-joined text, in a short form or in a longer form with labelled
 * net, GST and total amounts.
 */
package nz.co.evvano.kiosk.models.data

import app.payroll.CollectionHelper

data class PayElement(
    val code: String?,
    val description: String?,
    val subDescription: String?,
    val quantity: String,
    val amount: String?,
    val webUrl: String?,
    val notes: String?,
    val netAmount: String?,
    val gstAmount: String?,
    val linkTitle: String
) {
    /**
     * Each label sits on the line just before its value.
     */
    fun copyFreightways(): String {
        return CollectionHelper.listOf(
            quantity,
            description,
            subDescription,
            "Net",
            netAmount,
            "GST",
            gstAmount,
            "Total",
            amount
        ).joinToString("\n")
    }

    /**
     * Short form: quantity, description, sub-description, then amount.
     */
    fun copyString(): String {
        return CollectionHelper.listOf(quantity, description, subDescription, amount).joinToString("\n")
    }

}
