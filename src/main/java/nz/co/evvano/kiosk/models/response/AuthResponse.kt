package nz.co.evvano.kiosk.models.response

import com.google.gson.annotations.SerializedName

/**
 * Represents a response with the auth tokens.
 */
data class AuthResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val expiresIn: String,
    val scope: String,
    @SerializedName("refresh_token")
    val refreshToken: String
)
