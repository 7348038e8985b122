/*
 * Describes a user's profile: a required UserAddress, nullable email, phone and name fields, and
 * two non-null boolean flags, sendEmailWhenPaid and logout.
 */
package nz.co.evvano.kiosk.models.data

data class UserProfile (
    val address:            UserAddress,
    val email:              String?,
    val firstNames:         String?,
    val preferredName:      String?,
    val surname:            String?,
    val phone:              String?,
    val sendEmailWhenPaid:  Boolean,
    val logout:             Boolean
)
