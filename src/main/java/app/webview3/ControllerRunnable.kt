/*
 * For kind 0, fires the presenter's onShowWebView callback when it is set; otherwise hands owner
 * to LegacyPlayerControlView.a.
 */
package app.webview3

import androidx.media3.ui.LegacyPlayerControlView
import nl.syrirel.app.webview.view.WebViewPresenter

internal class ControllerRunnable(
    private val owner: Any,
    private val kind: Int,
) : Runnable {

    override fun run() {
        if (kind == 0) {
            (owner as WebViewPresenter).onShowWebView?.invoke()
        } else {
            LegacyPlayerControlView.a(owner as LegacyPlayerControlView)
        }
    }
}
