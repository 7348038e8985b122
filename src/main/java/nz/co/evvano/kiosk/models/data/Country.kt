/*
 * Holds one country name; equal names make equal instances.
 */
package nz.co.evvano.kiosk.models.data

data class Country(
    val name: String
)
