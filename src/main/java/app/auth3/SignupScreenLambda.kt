/*
 * Composable function object that renders GuestProfileContent, passing its two callbacks and
 * modifier through unchanged, so it fits wherever a composable lambda is expected.
 */
package app.auth3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SignupScreenLambda(
    private val onEmailLogin: () -> Unit,
    private val onBecomeMember: () -> Unit,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        app.auth3.GuestProfileContent(
            onEmailLogin = onEmailLogin,
            onBecomeMember = onBecomeMember,
            modifier = modifier
        )
    }
}
