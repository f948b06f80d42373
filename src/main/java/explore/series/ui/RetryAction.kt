/*
 * When invoked, sends the same DispatchAction(2) event as DismissAction to the details view
 * model's event source.
 */
package explore.series.ui

import app.dispatch.DispatchAction
import explore.series.details.ExploreSeriesDetailsViewModel

class RetryAction(private val receiver: ExploreSeriesDetailsViewModel) : () -> Unit {
    override fun invoke() {
        val dispatchAction = DispatchAction(2)
        receiver.eventSource.send(dispatchAction)
    }
}
