/*
 * Holds an account's username, tokens and endpoint, and classifies the username with regular
 * expressions as kiosk style (email-like) or organisation style.
 */
package nz.co.evvano.kiosk.models.data

import java.util.regex.Pattern

data class Account(
        var username: String = "",
        val token: String = "",
        val refreshToken: String = "",
        val endpoint: String = "") {

    /**
     * matches() requires the whole username to fit the pattern, not just part of it.
     */
    fun isKioskUser(): Boolean = userNameCheck.matcher(username).matches()
    fun isOrgUser(): Boolean = orgUserNameCheck.matcher(username).matches()

    companion object {
        val userNameCheck: Pattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-\\.]{0,64}")
        // Five digits followed by up to 25 letters or digits: "12345ab" matches, "1234" does not.
        val orgUserNameCheck: Pattern = Pattern.compile("[0-9]{5}[a-zA-Z0-9]{0,25}")
    }
}
