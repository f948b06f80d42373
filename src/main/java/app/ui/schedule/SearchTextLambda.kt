/*
 * Groups three one-argument callbacks, chosen by kind. Kind 0 stores typed text in a search query
 * state. Kind 1 posts a ViewActionRunnable carrying a URL to the presenter's view. Any other kind
 * copies a Float state into a graphics layer's alpha.
 */
package app.ui.schedule

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.webview3.ViewActionRunnable
import nl.syrirel.app.webview.view.WebViewPresenter

@Suppress("UNCHECKED_CAST")
class SearchTextLambda(
    val target: Any,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val query = p1 as String
                val state = target as SearchQueryState
                state.query.value = query
                return Unit
            }
            1 -> {
                // The URL may be null and is handed to the runnable as it is.
                val webUrl = p1 as String?
                val presenter = target as WebViewPresenter
                // The runnable is posted rather than run directly, so it executes later and not
                // inside this callback.
                presenter.lazyState.value.post(
                    ViewActionRunnable(0, presenter, webUrl)
                )
                return Unit
            }
            else -> {
                val scope = p1 as GraphicsLayerScope
                // The state is read inside the layer block, so alpha changes update the layer
                // without recomposing.
                val alpha = (target as State<Float>).value
                scope.alpha = alpha
                return Unit
            }
        }
    }
}
