/*
 * When called as a no-argument function, sends a DispatchAction built with 2 to the details view
 * model's event source.
 */
package explore.series.ui

import app.dispatch.DispatchAction
import explore.series.details.ExploreSeriesDetailsViewModel

class DismissAction(private val receiver: ExploreSeriesDetailsViewModel) : () -> Unit {
    override fun invoke() {
        val dispatchAction = DispatchAction(2)
        receiver.eventSource.send(dispatchAction)
    }
}
