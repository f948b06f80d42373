/*
 * Puts the web view into its loading state by hiding the page and showing the progress indicator.
 */
package app.webview3

import app.ui.util.ViewUtils
import nl.syrirel.app.webview.view.AppWebView

internal class WebViewLoadedFunction(private val view: AppWebView) : kotlin.Function0<Unit> {

    override fun invoke() {
        val binding = view.binding
        ViewUtils.hide(binding.webView)
        ViewUtils.show(binding.loadingProgress)
    }
}
