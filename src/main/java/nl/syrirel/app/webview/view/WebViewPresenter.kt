package nl.syrirel.app.webview.view

import app.intent.extras.AuthWebDependencies
import app.intent.extras.AuthWebResourceManager
import app.result.Holder
import nl.syrirel.app.webview.JsCommunicator
import nl.syrirel.app.webview.model.WebViewArg

class WebViewPresenter(
    private val oAuthWebResourceManager: AuthWebResourceManager,
    private val pageChromeClient: AuthWebDependencies,
    private val webViewArg: WebViewArg,
) {

    private val state by lazy { Holder() }
    /**
     * State is passed as a lambda, so the lazy Holder is only created when the communicator first
     * reads it.
     */
    private val jsCommunicator = JsCommunicator(::onBookingCompleted, { state }, ::cancelBooking)
    var webView: AppWebView? = null
    var onShowLoading: (() -> Unit)? = null
    var onUrlFinishedLoading: ((String) -> Unit)? = null
    var onShowWebView: (() -> Unit)? = null
}
