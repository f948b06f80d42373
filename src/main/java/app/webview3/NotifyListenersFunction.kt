/*
 * Calls onRedirected2 on every listener in redirectCallbacks, in iteration order.
 */
package app.webview3

import nl.syrirel.app.webview.view.AppWebView

internal class NotifyListenersFunction(private val view: AppWebView) : kotlin.Function0<Unit> {

    override fun invoke() {
        val callbacks = view.redirectCallbacks.get()
        for (listener in callbacks) {
            listener.onRedirected2()
        }
    }
}
