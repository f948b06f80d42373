/*
 * Follows the LoginWelcomeScreenUpdate pattern but forwards to LoginActions, passing an enabled
 * flag where that one passes the guest-mode flag.
 */
package app.loginwelcome

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LoginWelcomeScreenUpdateAlt(
    val onLoginWithEmail: () -> Unit,
    val onContinueAsGuest: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
) {

    @Composable
    operator fun invoke() {
        LoginActions(
            onLoginWithEmail = onLoginWithEmail,
            onContinueAsGuest = onContinueAsGuest,
            modifier = modifier,
            enabled = enabled,
        )
    }
}
