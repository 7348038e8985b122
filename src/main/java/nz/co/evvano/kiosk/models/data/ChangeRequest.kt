/*
 * Holds one optional changeRequest string and nothing else.
 */
package nz.co.evvano.kiosk.models.data

data class ChangeRequest (
            val changeRequest: String?
    )
