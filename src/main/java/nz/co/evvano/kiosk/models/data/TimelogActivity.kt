/*
 * Describes one timelog activity by id, code, description and type, with an active flag.
 */
package nz.co.evvano.kiosk.models.data

data class TimelogActivity(val id: Int,
                           val code: String,
                           val description: String,
                           val type: String,
                           val active: Boolean)
