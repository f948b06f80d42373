/*
 * Awaits the analytics flag and then the first preferences value, and dispatches a ColorScheme
 * event built from both.
 */
package app.performance

import app.util.FlowExtensions
import kotlinx.coroutines.CoroutineScope

class OnAwardsCoroutine(
    private val viewModel: PerformanceViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both values are awaited in order before the single dispatch.
        val isSignedIn = viewModel.analytics()
        val awardsAvailable =
            FlowExtensions.first(viewModel.preferences.observe())
        viewModel.uiEvents.dispatch(ColorScheme(isSignedIn, awardsAvailable))
    }
}
