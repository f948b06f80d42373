/*
 * On each call, shows the web view only while the state is a ListStateImpl, and sets its login
 * request to the stored one.
 */
package app.login.webview

import login.LoginWebView
import auth.LoginRequest
import app.error.ErrorCause
import uistate.UiState

class WebViewUpdater(
    val state: UiState<Unit, ErrorCause>,
    val loginRequest: LoginRequest?,
) : (LoginWebView) -> Unit {
    override fun invoke(webView: LoginWebView) {
        // 4 hides the view (invisible), 0 shows it
        webView.setVisibility(if (state !is UiState.ListStateImpl<*>) 4 else 0)
        webView.loginRequest = loginRequest
    }
}
