/*
 * Shrinks the goal cell's height inside a coroutine scope, feeding each animated value back into
 * the shared transition state.
 */
package app.page

import androidx.compose.runtime.MutableState
import app.ui.animation.animateFloatDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import performance.cell.PerformanceCellsTransitionUIModel

/**
 * Waits 300 ms, then animates the goal height fraction from 1 to 0.
 */
suspend fun CoroutineScope.goalCollapsedTransition(
    state: MutableState<PerformanceCellsTransitionUIModel>,
) {
    delay(300L)
    // Kind 0 of CollapseProgressUpdater copies each frame's float into
    // goalConfiguration.heightFraction.
    animateFloatDefault(
        begin = 1f,
        target = 0f,
        updateProgress = CollapseProgressUpdater(
            target = state,
            kind = 0,
        ),
    )
}
