/*
 * Holds one postcode entry with its location and select values.
 */
package nz.co.evvano.kiosk.models.data

data class Postcode(

    val id: Int,
    val postcode: String,
    val location: String,
    val valueForSelect: String,
    val labelForSelect: String
) {
    /**
     * String conversion yields only the select label.
     */
    override fun toString(): String {
        return labelForSelect
    }
}
