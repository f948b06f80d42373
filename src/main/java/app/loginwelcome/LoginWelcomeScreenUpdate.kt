/*
 * Wraps a LoginPager call in an invokable object, holding the two callbacks, modifier and
 * guest-mode flag as fields and passing each through unchanged.
 */
package app.loginwelcome

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LoginWelcomeScreenUpdate(
    val onLoginWithEmail: () -> Unit,
    val onContinueAsGuest: () -> Unit,
    val modifier: Modifier,
    val isGuestMode: Boolean,
) {

    @Composable
    operator fun invoke() {
        LoginPager(
            onLoginWithEmail = onLoginWithEmail,
            onContinueAsGuest = onContinueAsGuest,
            modifier = modifier,
            isGuestMode = isGuestMode,
        )
    }
}
