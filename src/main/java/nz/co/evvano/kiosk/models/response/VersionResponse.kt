/*
 * Holds a platform's latest and minimum versions with two upgrade flags.
 */
package nz.co.evvano.kiosk.models.response

data class VersionResponse(
    val name: String,
    val platform: String,
    val latestVersion: String,
    val minVersion: String,
    val shouldUpgrade: Boolean,
    val runningLatest: Boolean
)
