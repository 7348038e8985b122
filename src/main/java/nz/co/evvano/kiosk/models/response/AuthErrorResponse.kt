package nz.co.evvano.kiosk.models.response

import org.json.JSONObject

/**
 * Represents an error in the json formatted as:
 * {
 *    "error": "invalid_grant",
 *    "error_description": "Invalid username and password combination"
 * }
 */
data class AuthErrorResponse(
    val error: String,
    val error_description: String
) : ErrorResponse {

    // Secondary constructors
    constructor(
        json: JSONObject
    ) : this(
        json.getString("error"),
        json.getString("error_description")
    )

    /**
     * Values compared against the error field. Only the error code is matched, never the
     * error_description text.
     */
    companion object {
        const val ERROR_INVALID_GRANT = "invalid_grant"
        const val ERROR_INVALID_TOKEN = "invalid_token"
    }
}
