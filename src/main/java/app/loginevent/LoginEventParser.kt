/*
 * Turns a login event name into its LoginEvent, returning null for a null or unrecognized name.
 */
package app.loginevent

import app.login.LoginEvent

object LoginEventParser {
    fun fromName(loginEvent: String?): LoginEvent? {
        return when (loginEvent) {
            "new_login" -> LoginEvent.NewLogin
            "email_changed" -> LoginEvent.EmailChanged
            "refresh_token_used" -> LoginEvent.RefreshTokenUsed
            else -> {
                null
            }
        }
    }
}
