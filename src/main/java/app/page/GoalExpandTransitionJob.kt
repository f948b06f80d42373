package app.page

import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.theme2.Spacing
import app.ui.animation.animateDp
import app.ui.animation.animateDpDefault
import app.ui.animation.animateFloat
import app.ui.animation.animateFloatDefault
import app.ui.animation.animateToEnd
import app.ui.animation.animateToStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import performance.cell.ExpandState
import performance.cell.PerformanceCellsTransitionUIModel

/**
 * Runs a batch of animations on the goal transition state at the same time and returns only after
 * all of them finish; a null goal skips the work entirely.
 */
suspend fun CoroutineScope.goalExpandTransitionJob(
    goal: ExpandState?,
    goalExpandTransition: MutableState<PerformanceCellsTransitionUIModel>,
) {
    // Without an expand target there is nothing to animate, so the function returns before
    // launching any child coroutine.
    goal ?: return
    // Each async child starts in the receiver scope, so awaitAll suspends until the slowest one
    // completes; if any child fails, awaitAll throws and animateToStart below is not reached.
    listOf(
        async {
            animateFloatDefault(1f, 0f, goalExpandTransition::SetBorderSlot2Value)
        },
        async {
            animateFloatDefault(0f, 1f, goalExpandTransition::FloatStateUpdater)
        },
        async {
            // This grows from spacing0 to spacing4 while the two spacing4 to spacing0 animations
            // shrink over the same span.
            animateDpDefault(Spacing.spacing0, Spacing.spacing4, goalExpandTransition::ResizeStateUpdater)
        },
        async {
            animateDpDefault(Spacing.spacing4, Spacing.spacing0, goalExpandTransition::SetBorderSlot4Dp)
        },
        async {
            // Starts at half, so this value only moves from 0.5 to 1.
            animateFloatDefault(.5f, 1f, goalExpandTransition::SetMarginSlot1Value)
        },
        async {
            animateFloatDefault(0f, 1f, goalExpandTransition::ProductionConfigFactory)
        },
        async {
            animateFloatDefault(1f, 0f, goalExpandTransition::SetMarginSlot3ValueAlt)
        },
        async {
            animateDpDefault(Spacing.spacing4, Spacing.spacing0, goalExpandTransition::InsetStateUpdater)
        },
        async {
            goalExpandTransition.animateToEnd()
        },
        async {
            // This one and the next two wait 50 ms via tween before starting, so they trail the
            // undelayed animations above.
            animateFloat(
                1f, .5f,
                animationSpec = tween(delayMillis = 50),
                goalExpandTransition::SetPaddingSlot1Value
            )
        },
        async {
            animateFloat(
                1f, 0f,
                animationSpec = tween(delayMillis = 50),
                transitionTarget = goalExpandTransition::SetPaddingSlot2Value
            )
        },
        async {
            animateDp(
                Spacing.spacing0,
                Spacing.spacing4,
                animationSpec = tween(delayMillis = 50),
                goalExpandTransition::HomeNavigationSetup
            )
        }
    ).awaitAll()
    // Runs strictly after the whole batch, never alongside animateToEnd, because awaitAll has
    // already returned.
    goalExpandTransition.animateToStart()

}
