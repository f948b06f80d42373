package app.page

import androidx.compose.runtime.MutableState
import app.theme2.Spacing
import app.ui.animation.animateDpDefault
import app.ui.animation.animateFloatDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import performance.cell.PerformanceCellsTransitionUIModel

/**
 * Runs two animations in parallel and waits for both: a float from 0 to 1 and a spacing from
 * [Spacing.spacing4] to [Spacing.spacing0].
 *
 * @param state The mutable state holding the current transition UI model.
 */
suspend fun CoroutineScope.goalExpandedTransition(
    state: MutableState<PerformanceCellsTransitionUIModel>,
) {
    // Both children are launched before joinAll, so the fraction and the spacing animate together.
    // This returns only after both finish, and cancelling the scope cancels both.
    listOf(
        launch {
            animateFloatDefault(
                begin = 0f,
                target = 1f,
                updateProgress = SetMarginSlot2ValueAlt(
                    state = state,
                ),
            )
        },
        launch {
            animateDpDefault(
                begin = Spacing.spacing4,
                target = Spacing.spacing0,
                updateProgress = SetMarginSlot4DpAlt2(
                    state = state,
                ),
            )
        },
    ).joinAll()
}
