/*
 * Options for the login welcome screen; logoutType may be null.
 */
package ui

import app.logout.LogoutInfo

data class LoginWelcomeArgs(
    val hideContinueAsGuest: Boolean,
    val showVerificationLogoutExplanation: Boolean,
    val logoutType: LogoutInfo?,
)
