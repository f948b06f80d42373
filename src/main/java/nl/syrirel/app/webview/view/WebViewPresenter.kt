package nl.syrirel.app.webview.view

import android.os.Handler
import android.os.Looper
import app.intent.extras.AuthWebDependencies
import app.intent.extras.AuthWebResourceManager
import nl.syrirel.app.webview.JsCommunicator
import nl.syrirel.app.webview.model.WebViewArg

class WebViewPresenter(
    val oAuthWebResourceManager: AuthWebResourceManager,
    val pageChromeClient: AuthWebDependencies,
    val webViewArg: WebViewArg,
) {

    /** The page calls the bridge on a background thread; its callbacks are posted to the main one. */
    val lazyState = lazy { Handler(Looper.getMainLooper()) }
    /**
     * The handler is only created when the page first calls the bridge.
     */
    val jsCommunicator = JsCommunicator(
        { lazyState.value.post { onShowLoading?.invoke() } },
        { lazyState.value.post { onShowWebView?.invoke() } },
        { message -> lazyState.value.post { onUrlFinishedLoading?.invoke(message) } },
    )
    var webView: AppWebView? = null
    var onShowLoading: (() -> Unit)? = null
    var onUrlFinishedLoading: ((String?) -> Unit)? = null
    var onShowWebView: (() -> Unit)? = null
}
