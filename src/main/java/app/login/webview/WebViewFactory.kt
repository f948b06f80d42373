/*
 * Ignores the context and returns its stored web view after setting the login request, so each
 * call yields that same instance.
 */
package app.login.webview

import android.content.Context
import login.LoginWebView
import auth.LoginRequest

class WebViewFactory(
    val webView: LoginWebView,
    val loginRequest: LoginRequest?,
) : (Context) -> LoginWebView {
    override fun invoke(context: Context): LoginWebView {
        webView.loginRequest = loginRequest
        return webView
    }
}
