/*
 * Tracks a WebView page load in loadState and reports it through optional callbacks. Error
 * callbacks set PageErrorDetected and a visible commit sets PageCommitted, and onPageFinished uses
 * that state to choose which callback, if any, to fire. URL loading sends tel and mailto links to
 * other apps, and hands redirects that canOpenInApp accepts to openInBrowser.
 */
package app.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui5.canOpenInApp
import app.ui5.createIntent
import app.ui5.openInBrowser
import app.ui5.sendTo
import app.ui5.startActivitySafely
import app.webview2.LoadState
import java.net.URI

class PageLifecycleClient(
    private val context: Context,
    private val onCommitVisible : (() -> Unit)? = null,
    private val onPageError : (() -> Unit)? = null,
    private val onRedirect : (() -> Unit)? = null,
) : WebViewClient() {
    /**
     * Set only by the commit and error callbacks; onPageFinished reads it.
     */
    private var loadState = LoadState.Default
    /**
     * Invoked with the finished URL on every onPageFinished, before the state checks.
     */
    var onPageFinishedListener : ((String?) -> Unit)? = null

    /** Confirm when the page is visibly committed */
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        loadState = LoadState.PageCommitted
        onCommitVisible?.invoke()
    }

    /** Also confirm when the page finishes */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageFinishedListener?.invoke(url)
        // For example, a load that saw neither a commit-visible nor an error callback is still in
        // Default here and fires onCommitVisible once.
        when (loadState) {
            // onPageError already fired from the error callback, so an error followed by a
            // finished page reports it twice.
            LoadState.PageErrorDetected -> onPageError?.invoke()
            LoadState.PageCommitted -> return
            LoadState.Default -> onCommitVisible?.invoke()
        }
    }

    /** Track the loading state so we know whether if the page or an error is displayed */
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Marks the load as failed so onPageFinished reports an error rather than a commit.
        loadState = LoadState.PageErrorDetected
        onPageError?.invoke()
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        // HTTP error responses count the same as load errors.
        loadState = LoadState.PageErrorDetected
        onPageError?.invoke()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // tel and mailto links reach the final return true, so they never load in the WebView; tel
        // opens the dialer as a new task.
        if (request?.url?.scheme == "tel") {
            context.startActivitySafely(createIntent(Intent.ACTION_DIAL, request.url, Intent.FLAG_ACTIVITY_NEW_TASK))
        } else if (request?.url?.scheme == "mailto") {
            context.sendTo(request.url)
        } else {
            if (request != null) {
                val requestUrl = request.url?.normalizeScheme()
                val webviewUrl = view?.url?.let { Uri.parse(it).authority }
                // Only redirects are intercepted; a direct navigation falls through to the default
                // handling.
                if (request.isRedirect && view != null) {
                    val viewContext = view.context
                    if (viewContext != null && viewContext.canOpenInApp(requestUrl)) {
                        // Redirect off to somewhere else
                        request.url?.let { url ->
                            val redirectUrl = url.normalizeScheme()
                            view.context?.openInBrowser(redirectUrl)
                            onRedirect?.invoke()
                        }
                        // True stops the WebView from loading the redirect itself.
                        return true
                    }
                }
            }
            // Non-redirects, and redirects that canOpenInApp rejects, get the default
            // WebViewClient decision.
            return super.shouldOverrideUrlLoading(view, request)
        }
        return true
    }
}
