/*
 * Delegates straight to EmailLoginScreen and passes the navigator, view model and modifier through
 * unchanged.
 */
package app.login.webview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import emaillogin.EmailLoginViewModel
import nl.syrirel.app.login.email.EmailLoginNavigator

@Composable
fun LoginEmailContent(navigator: EmailLoginNavigator, viewModel: EmailLoginViewModel, modifier: Modifier) {
    EmailLoginScreen(navigator, viewModel, modifier)
}
