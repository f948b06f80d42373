/*
 * Reveals the web view and hides the progress indicator, undoing the loading state set by
 * WebViewLoadedFunction and loadUrlCoroutine.
 */
package app.webview3

import app.ui.util.ViewUtils
import nl.syrirel.databinding.ViewScWebViewBinding

internal class ResetLoadingRunnable(private val binding: ViewScWebViewBinding) : Runnable {

    override fun run() {
        ViewUtils.show(binding.webView)
        ViewUtils.hide(binding.loadingProgress)
    }
}
