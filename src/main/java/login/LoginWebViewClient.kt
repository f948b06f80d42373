/*
 * Turns WebView load and navigation events for the login flow into LoginWebClientCallbacks calls.
 * hasError is reset when a page starts and set by main-frame failures, so a finished page is
 * reported only if its load hit no main-frame error. Navigations to the redirect URL are consumed:
 * any code query parameter goes to onCodeReceived, and all cookies are removed.
 */
package login

import android.graphics.Bitmap
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import auth.LoginRequest
import app.ui5.sendTo
import logmodel.LogCategory
import app.logging.Logger

class LoginWebViewClient : WebViewClient() {
    var callbacks: LoginWebClientCallbacks? = null

    var loginRequest: LoginRequest? = null

    var hasError: Boolean = false

    var clearHistoryPending: Boolean = false

    override fun onPageFinished(
        webView: WebView,
        url: String
    ) {
        super.onPageFinished(webView, url)

        // History is cleared once per flag, and the flag is then reset so later pages keep their
        // history.
        if (clearHistoryPending) {
            webView.clearHistory()

            clearHistoryPending = false
        }

        // Error pages still finish loading, and this check keeps them from being reported as a
        // success.
        if (!hasError) {
            callbacks?.onPageFinished()
        }
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        Logger.debug("Started loading page: $url", LogCategory.Webview)

        super.onPageStarted(view, url, favicon)

        hasError = false
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        Logger.warning(
            "Received error on: ${error.description?.toString()} ${request.url}",
            LogCategory.Webview
        )

        // Subresource failures go to the default handler and leave hasError untouched.
        if (request.isForMainFrame) {
            hasError = true

            // A failed host lookup is reported separately as a network error. All other main-frame
            // errors use the generic error callback.
            if (error.errorCode == ERROR_HOST_LOOKUP) {
                callbacks?.onNetworkError()
            } else {
                callbacks?.onReceivedError()
            }
        } else {
            super.onReceivedError(view, request, error)
        }
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        Logger.warning(
            "Received HTTP error on:" +
                "${errorResponse.reasonPhrase}" +
                " ${request.url}" +
                " ${errorResponse.statusCode}",
            LogCategory.Webview
        )

        // Main-frame HTTP 422 responses are not treated as errors, so that page is still reported
        // when it finishes.
        if (request.isForMainFrame && errorResponse.statusCode != 422) {
            hasError = true

            callbacks?.onReceivedError()
        } else {
            super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest
    ): Boolean {
        Logger.debug("Override loading page: ${request.url}", LogCategory.Webview)

        val uri = request.url ?: return super.shouldOverrideUrlLoading(view, request)

        val redirectUrl = loginRequest?.redirectUrl

        if (redirectUrl != null && uri.toString().startsWith(redirectUrl)) {
            val loginCode = request.url.getQueryParameter("code")

            if (loginCode != null) {
                callbacks?.onCodeReceived(loginCode)
            }

            CookieManager.getInstance().removeAllCookies(null)

            // Returning true stops the WebView from loading the redirect URL itself.
            return true
        } else if (uri.path?.contains("login_retry") == true) {
            callbacks?.onLoginRetry()

            // Returning false lets the retry page keep loading after the callback.
            return false
        } else if (request.url.toString().startsWith("mailto:")) {
            try {
                view?.context?.apply {
                    sendTo(request.url)
                }
            } catch (e: Throwable) {
                Logger.error(e, "Failed to open email client", LogCategory.Webview)
            }

            return true
        }

        return super.shouldOverrideUrlLoading(view, request)
    }
}
