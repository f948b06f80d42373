/*
 * Full-size login WebView that owns a LoginWebViewClient and exposes that client's callbacks as a
 * property. Setting loginRequest loads the request's URL with default headers and flags history
 * for clearing. The JSBridge interface routes close, back and retry messages from page scripts to
 * those same callbacks.
 */
package login

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import auth.LoginRequest
import app.config.AppEnvironment
import app.intent.extras.AuthWebResourceManager
import logmodel.LogCategory
import app.logging.Logger
import nl.syrirel.app.webview.JsCommunicator

class LoginWebView(
    context: Context
) : WebView(context, null, android.R.attr.webViewStyle) {
    private val webViewClient = LoginWebViewClient()

    var loginRequest: LoginRequest? = null
        set(value) {
            // Equal requests are skipped, so reassigning the same value does not reload the page.
            if (field == value) return

            field = value
            Logger.debug("Setting login request: $value", LogCategory.Webview)

            webViewClient.let {
                // The flag is set before loadUrl, so the next page finish clears history and back
                // navigation cannot reach the previous request's pages.
                it.clearHistoryPending = true
                it.loginRequest = value
            }

            loadUrl(value?.url ?: "", AuthWebResourceManager.defaultHeaders)
        }

    /**
     * Backed by the client, so the bridge lambdas and page events see the same handler.
     */
    var loginWebClientCallbacks: LoginWebClientCallbacks?
        get() = webViewClient.callbacks
        set(value) {
            webViewClient.callbacks = value
        }

    init {
        layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

        setWebViewClient(webViewClient)

        settings.javaScriptEnabled = true

        WebView.setWebContentsDebuggingEnabled(
            AppEnvironment.Production in AppEnvironment.debugEnvironments
        )

        val jsCommunicator =
            JsCommunicator(
                { loginWebClientCallbacks?.onClose() },
                { loginWebClientCallbacks?.onBack() },
                onStartOauthLogin = LoginWebRetryAction(this@LoginWebView)
            )

        setJsCommunicator(jsCommunicator)
    }

    private fun setJsCommunicator(
        jsCommunicator: JsCommunicator
    ) {
        removeJavascriptInterface("JSBridge")
        addJavascriptInterface(jsCommunicator, "JSBridge")
    }
}
