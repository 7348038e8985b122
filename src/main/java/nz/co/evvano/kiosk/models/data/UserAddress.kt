/*
 * Holds a postal address in which every part is nullable, so any field may be missing.
 */
package nz.co.evvano.kiosk.models.data

data class UserAddress (
    val addressLine1:   String?,
    val addressLine2:   String?,
    val suburb:         String?,
    val city:           String?,
    val state:          String?,
    val postCode:       String?,
    val country:        String?,
)
