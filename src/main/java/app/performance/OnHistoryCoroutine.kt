/*
 * Awaits the analytics result and then the first preferences value, and dispatches one
 * RoomContextImpl event carrying both in that order.
 */
package app.performance

import app.util.FlowExtensions
import kotlinx.coroutines.CoroutineScope

class OnHistoryCoroutine(
    private val viewModel: PerformanceViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val isOnline = viewModel.analytics()
        val hasValidAccountToken =
            FlowExtensions.first(viewModel.preferences.observe())
        // Nothing is dispatched if either awaited call throws.
        viewModel.uiEvents.dispatch(
            RoomContextImpl(
                isOnline,
                hasValidAccountToken
            )
        )
    }
}
