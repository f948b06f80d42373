/*
 * A frame layout that inflates a layout holding a web view, turns on JavaScript, DOM storage and
 * multi-window support, and attaches a page client and a chrome client built for this view. Both
 * clients receive function objects that wrap this view, and their events reach it through those
 * objects. Listeners for loaded pages and for redirects are kept in traced references to read-only
 * lists. An auth resource manager can be set after construction.
 */
package nl.syrirel.app.webview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.intent.extras.AuthWebResourceManager
import app.trace.TraceFactory
import app.trace.TracedReference
import app.webview.PageLifecycleClient
import app.webview.WebChromeCallbacks
import app.webview3.NotifyListenersFunction
import app.webview3.NotifyLoadFinishedFunction
import app.webview3.NotifyLoadStartedFunction
import app.webview3.ShowWebViewDelayedFunction
import app.webview3.WebViewLoadedFunction
import nl.syrirel.databinding.ViewScWebViewBinding

class AppWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    /**
     * Inflated with attachToParent true, so the layout's root becomes this frame's child during
     * construction, before init configures binding.webView.
     */
    val binding = ViewScWebViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The client reports load, show and redirect events back through these functions.
     */
    private val webViewClient = PageLifecycleClient(
        context,
        NotifyLoadFinishedFunction(this),
        ShowWebViewDelayedFunction(this),
        NotifyListenersFunction(this),
    )
    /**
     * Starts as an empty read-only list, so no listener is called until a list is stored in the
     * reference.
     */
    val loadedCallbacks: TracedReference<List<OnPageLoadedListener>> = TraceFactory.createReference(emptyList())
    val redirectCallbacks: TracedReference<List<OnRedirectListener>> = TraceFactory.createReference(emptyList())

    /**
     * Reads and writes go straight to the page client's field, so nothing is stored here, and
     * setting null clears the client's listener.
     */
    var onUrlFinishedLoading: ((String?) -> Unit)?
        get() = webViewClient.onPageFinishedListener
        set(value) {
            webViewClient.onPageFinishedListener = value
        }

    var oAuthWebResourceManager: AuthWebResourceManager? = null
        /**
         * Only setOAuthWebResourceManager assigns this, and it takes a non-null manager, so once
         * set it cannot return to null.
         */
        private set

    fun setOAuthWebResourceManager(manager: AuthWebResourceManager) {
        // Pages loaded from now on get the manager's headers (see loadUrlCoroutine).
        oAuthWebResourceManager = manager
    }

    /**
     * Runs after the property initializers above, so binding and webViewClient already exist when
     * they are attached to the web view.
     */
    init {
        val webChromeClient =
            WebChromeCallbacks().apply {
                onProgressStart = WebViewLoadedFunction(this@AppWebView)
                // Progress completion also notifies the loaded listeners, so they can hear from both
                // the chrome client and the page client.
                onProgressComplete = NotifyLoadStartedFunction(this@AppWebView)
            }

        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Windows opened by JavaScript and multiple-window support route new-window requests
            // to the chrome client set below.
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.setSupportMultipleWindows(true)
            setWebViewClient(this@AppWebView.webViewClient)
            setWebChromeClient(webChromeClient)
        }
    }

    interface OnPageLoadedListener {
        fun onPageLoaded2()
    }

    interface OnRedirectListener {
        fun onRedirected2()
    }
}
