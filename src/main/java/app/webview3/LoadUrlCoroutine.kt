/*
 * Shows the loading state, builds request headers for the URL on the IO dispatcher, then loads the
 * URL with them.
 */
package app.webview3

import android.net.Uri
import app.ui.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.syrirel.app.webview.view.AppWebView

/**
 * Load a [url] coroutine
 */
internal suspend fun AppWebView.loadUrlCoroutine(url: String) {
    val binding = this.binding
    ViewUtils.hide(binding.webView)
    ViewUtils.show(binding.loadingProgress)
    val headers = withContext(Dispatchers.IO) {
        oAuthWebResourceManager?.createSystemHeaders(Uri.parse(url))
    }
    // With no resource manager, or null headers, the page loads with an empty header map.
    binding.webView.loadUrl(url, headers.orEmpty())
}
