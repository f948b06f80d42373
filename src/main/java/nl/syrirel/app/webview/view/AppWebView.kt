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
import nl.syrirel.databinding.ViewScWebViewBinding

class AppWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    private val binding = ViewScWebViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The client reports load, show and redirect events back through these method references.
     */
    private val webViewClient = PageLifecycleClient(context, ::onPageLoaded, ::showWebView, ::onRedirected)
    private val loadedCallbacks: TracedReference<List<OnPageLoadedListener>> = TraceFactory.createReference(emptyList())
    private val redirectCallbacks: TracedReference<List<OnRedirectListener>> = TraceFactory.createReference(emptyList())

    /**
     * Stored on the client, so this view keeps no copy of the listener.
     */
    var onUrlFinishedLoading: ((String) -> Unit)?
        get() = webViewClient.onPageFinishedListener
        set(value) {
            webViewClient.onPageFinishedListener = value
        }

    private var oAuthWebResourceManager: AuthWebResourceManager? = null

    fun setOAuthWebResourceManager(manager: AuthWebResourceManager) {
        oAuthWebResourceManager = manager
        // The client also needs the manager as its handler provider; setting the field alone would
        // not reach it.
        webViewClient.setHandlerProvider(manager)
    }

    init {
        val webChromeClient =
            WebChromeCallbacks().apply {
                onProgressStart = ::showLoading
                // Progress completion also calls onPageLoaded, so it can run from both the chrome
                // client and the page client.
                onProgressComplete = ::onPageLoaded
            }

        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Together with multiple-window support, scripts can open new windows, which are
            // routed to WebChromeClient.onCreateWindow.
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.setSupportMultipleWindows(true)
            setWebViewClient(this@AppWebView.webViewClient)
            setWebChromeClient(webChromeClient)
        }
    }

    interface OnPageLoadedListener {
        fun onPageLoaded()
    }

    interface OnRedirectListener {
        fun onRedirected()
    }
}
