package nz.co.evvano.kiosk.models.response

import serialization.JsonName

/**
 * Represents a response with the auth tokens.
 */
data class AuthResponse(
    @JsonName("access_token")
    val accessToken: String,
    @JsonName("expires_in")
    val expiresIn: String,
    val scope: String,
    @JsonName("refresh_token")
    val refreshToken: String
)
