/*
 * Posts ResetLoadingRunnable to the web view with a 20 ms delay and calls onPageLoaded2 on each
 * loadedCallbacks listener immediately, exactly as NotifyLoadFinishedFunction does.
 */
package app.webview3

import nl.syrirel.app.webview.view.AppWebView

internal class NotifyLoadStartedFunction(private val view: AppWebView) : kotlin.Function0<Unit> {

    override fun invoke() {
        val binding = view.binding
        binding.webView.postDelayed(
            ResetLoadingRunnable(binding),
            20L
        )
        val callbacks = view.loadedCallbacks.get()
        for (listener in callbacks) {
            listener.onPageLoaded2()
        }
    }
}
