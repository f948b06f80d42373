/*
 * Passes the UI state, login request, web view, visibility flag, and the retry and close callbacks
 * straight to EmailLoginContent in the same order.
 */
package app.login.webview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import login.LoginWebView
import app.error.ErrorCause
import auth.LoginRequest
import uistate.UiState

@Composable
fun WebViewContent(
    state: UiState<Unit, ErrorCause>,
    loginRequest: LoginRequest?,
    webView: LoginWebView,
    showContent: Boolean,
    onRetryClicked: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier,
) {
    EmailLoginContent(state, loginRequest, webView, showContent, onRetryClicked, onClose, modifier)
}
