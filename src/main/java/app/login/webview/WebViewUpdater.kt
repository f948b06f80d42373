package app.login.webview

import login.LoginWebView
import login.request.LoginRequest
import uistate.UiState

class WebViewUpdater(
    val state: UiState,
    val loginRequest: LoginRequest,
) : (LoginWebView) -> Unit {
    /**
     * Visible only while state is ListStateImpl; the request is reapplied on every update.
     */
    override fun invoke(webView: LoginWebView) {
        // 4 hides the view (invisible), 0 shows it
        webView.setVisibility(if (state !is UiState.ListStateImpl) 4 else 0)
        webView.setLoginRequest(loginRequest)
    }
}
