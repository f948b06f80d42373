/*
 * Provides three zero-argument producers, chosen by kind. Kind 0 returns a new SearchQueryState
 * seeded with a query string. Kind 1 posts a ControllerRunnable to a web view presenter's view.
 * Any other kind returns an argument list built from an activity's series extra.
 */
package app.ui.schedule

import app.di.providers.ListFactory
import app.explore3.ExploreSeriesDetailsArgs
import app.webview3.ControllerRunnable
import nl.syrirel.app.explore.series.details.ExploreSeriesDetailsActivity
import nl.syrirel.app.webview.view.WebViewPresenter

class StateProviderLambda(
    val target: Any,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val query = target as String
                // Each call returns a new state object; nothing is cached here.
                return SearchQueryState(query)
            }
            1 -> {
                val presenter = target as WebViewPresenter
                presenter.lazyState.value.post(ControllerRunnable(presenter, 0))
                return Unit
            }
            else -> {
                val activity = target as ExploreSeriesDetailsActivity
                // navArgs.value is read at call time, so the activity's arguments must already be
                // available when this runs.
                val args = ExploreSeriesDetailsArgs(activity.navArgs.value.seriesExtra)
                return ListFactory.of(args)
            }
        }
    }
}
