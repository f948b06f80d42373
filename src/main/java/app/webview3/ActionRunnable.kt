/*
 * Runs one of three actions by kind. Kind 0 fires the presenter's onShowLoading callback if it is
 * set, kind 1 passes owner to DeferrableSurfaces.d, and any other kind passes it to
 * DefaultTimeBar.b.
 */
package app.webview3

import androidx.camera.core.impl.DeferrableSurfaces
import androidx.media3.ui.DefaultTimeBar
import nl.syrirel.app.webview.view.WebViewPresenter
import v2.k

internal class ActionRunnable(
    private val owner: Any,
    private val kind: Int,
) : Runnable {

    override fun run() {
        if (kind == 0) {
            (owner as WebViewPresenter).onShowLoading?.invoke()
        } else if (kind == 1) {
            DeferrableSurfaces.d(owner as k)
        } else {
            DefaultTimeBar.b(owner as DefaultTimeBar)
        }
    }
}
