/*
 * Carries the choices for a charity donation.
 */
package nz.co.evvano.kiosk.models.request

data class DonationRequest(
        val donationFrequency: String,
        val amount: Double,
        val contactAllowed: Boolean,
        val charityId: Int
)
