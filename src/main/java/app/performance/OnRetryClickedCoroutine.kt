/*
 * Suspends on the view model's state holder refresh; the scope argument is never used.
 */
package app.performance

import kotlinx.coroutines.CoroutineScope

class OnRetryClickedCoroutine(
    private val viewModel: PerformanceViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.stateHolder.refresh()
    }
}
