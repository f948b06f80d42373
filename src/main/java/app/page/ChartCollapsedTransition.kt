/*
 * Drives the chart collapse as a suspend function on a scope the caller supplies. It launches the
 * nine step animations as children of that scope and writes the goal's vertical offset last.
 */
package app.page

import androidx.compose.runtime.MutableState
import app.ui.animation.animateToEnd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import performance.cell.PerformanceCellsTransitionUIModel

// Runs all collapse steps in parallel, then plays the closing animation once every step has finished.
class ChartCollapsedTransition(val state: MutableState<PerformanceCellsTransitionUIModel>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each step writes a different field and rebuilds from the current state.value, so no step
        // wipes out another step's latest frame.
        listOf(scope.launch { ChartFadeInStep(state).play() },
        scope.launch { ChartFadeOutStep(state).play() },
        scope.launch { ChartAlphaHalfStep(state).play() },
        scope.launch { ChartSizeStep(state).play() },
        scope.launch { ChartSizeReverseStep(state).play() },
        scope.launch { ChartTweenFadeStep(state).play() },
        scope.launch { ChartTweenFadeInStep(state).play() },
        scope.launch { ChartAnimateStep(state).play() },
        scope.launch { ChartSizeTweenStep(state).play() }).joinAll()

        // This is reached only if joinAll returns normally. If the calling coroutine is cancelled
        // while waiting, this final animation never starts.
        animateToEnd { value, _ ->
            state.value = state.value.copy(goalConfiguration = state.value.goalConfiguration.copy(verticalOffsetFraction = value))
        }
    }
}
