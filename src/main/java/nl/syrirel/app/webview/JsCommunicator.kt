/*
 * Gives page script in a WebView four entry points. Each one forwards to an optional Kotlin
 * callback, and a null callback makes the call do nothing.
 */
package nl.syrirel.app.webview

import android.webkit.JavascriptInterface

/**
 * Handles interaction between web content and Android system.
 */
class JsCommunicator(
    private val onCloseWebView: (() -> Unit)?,
    private val onUpdateProfileCallback: (() -> Unit)?,
    private val onNotificationMessage: ((String?) -> Unit)? = null,
    private val onStartOauthLogin: (() -> Unit)? = null,
) {
    @JavascriptInterface
    fun closeWebView() {
        onCloseWebView?.invoke()
    }

    @JavascriptInterface
    fun onUpdateProfile() {
        onUpdateProfileCallback?.invoke()
    }

    @JavascriptInterface
    fun showNotificationMessage(message: String?) {
        // The message is passed on unchanged, and may be null.
        onNotificationMessage?.invoke(message)
    }

    @JavascriptInterface
    fun startOauthLogin() {
        onStartOauthLogin?.invoke()
    }
}
