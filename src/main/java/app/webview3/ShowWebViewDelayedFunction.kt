/*
 * Posts ResetLoadingRunnable to the web view with a 20 ms delay and notifies no listeners.
 */
package app.webview3

import nl.syrirel.app.webview.view.AppWebView

internal class ShowWebViewDelayedFunction(private val view: AppWebView) : kotlin.Function0<Unit> {

    override fun invoke() {
        val binding = view.binding
        binding.webView.postDelayed(
            ResetLoadingRunnable(binding),
            20L
        )
    }
}
