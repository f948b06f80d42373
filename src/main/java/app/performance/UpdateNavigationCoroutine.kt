/*
 * Awaits the analytics flag and the first preferences value, then dispatches at most one event: a
 * kind-0 EventDispatchFunction when the flag is false and awards and history are both disabled,
 * otherwise a Banner or InContent chosen by deep link.
 */
package app.performance

import app.error2.DeepLink
import app.util.FlowExtensions
import kotlinx.coroutines.CoroutineScope

class UpdateNavigationCoroutine(
    private val viewModel: PerformanceViewModel,
    private val deepLink: DeepLink,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val isOnline = viewModel.analytics()
        val hasValidAccountToken =
            FlowExtensions.first(viewModel.preferences.observe())
        // Example: the flag is false but awards are enabled, so this test fails and the deep link
        // decides; deep links other than the two listed dispatch nothing.
        if (!isOnline && !viewModel.resourceProvider.features.isAwardsEnabled()
            && !viewModel.resourceProvider.features.isHistoryEnabled()
        ) {
            viewModel.uiEvents.dispatch(EventDispatchFunction(0))
        } else when (deepLink) {
            DeepLink.PerformanceAwards ->
                viewModel.uiEvents.dispatch(Banner(isOnline, hasValidAccountToken))
            DeepLink.PerformanceHistory ->
                viewModel.uiEvents.dispatch(InContent(isOnline, hasValidAccountToken))
            else -> Unit
        }
    }
}
