/*
 * Pairs a charity's numeric id with its name, and compares by value.
 */
package nz.co.evvano.kiosk.models.data

data class Charity(
    val id: Int,
    val name: String
)
