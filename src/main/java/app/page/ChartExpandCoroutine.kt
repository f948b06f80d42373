/*
 * After a 300 ms pause, twelve coroutines launched in the receiver scope animate float or Dp
 * values between fixed endpoints at the same time, and each feeds its values to a block object
 * built around the shared pagesState. All of them write to that one MutableState at once, so the
 * order of their updates is not fixed. Only after every one has finished does animateToEnd apply
 * ExpandEndBlock, so the end state is written last.
 */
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
import app.weeklygoal.body.ExpandEndBlock
import app.weeklygoal.body.FadeBlock
import app.weeklygoal.body.HalfFadeBlock
import app.weeklygoal.body.LateFadeBlock
import app.weeklygoal.body.MultiActionLambda
import app.weeklygoal.body.ProgressBackwardBlock
import app.weeklygoal.body.ProgressRestartBlock
import app.weeklygoal.body.ProgressReverseBlock
import app.weeklygoal.body.RevealBlock
import app.weeklygoal.body.SlideBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import performance.cell.PerformanceCellsTransitionUIModel

suspend fun CoroutineScope.chartExpandCoroutine(pagesState: MutableState<PerformanceCellsTransitionUIModel>) {
    // The pause holds back every animation below by 300 ms, and cancelling the scope during it
    // stops the sequence before any value changes.
    delay(300)

    // Run all part animations in parallel
    val alt1 = launch { progressForward(pagesState) }
    val alt2 = launch { progressBackward(pagesState) }
    val alt3 = launch { progressReverse(pagesState) }
    val alt4 = launch { progressRestart(pagesState) }
    val alt5 = launch { halfFade(pagesState) }
    val alt6 = launch { revealStep(pagesState) }
    val alt7 = launch { concealStep(pagesState) }
    val alt8 = launch { settleStep(pagesState) }
    val alt9 = launch { finishStep(pagesState) }
    val alt10 = launch { lateFadeIn(pagesState) }
    val alt11 = launch { fadeIn(pagesState) }
    val alt12 = launch { slideAcross(pagesState) }

    // joinAll suspends until all twelve jobs complete or are cancelled; without it, ExpandEndBlock
    // could be applied while other animations are still writing to pagesState.
    listOf(alt1, alt2, alt3, alt4, alt5, alt6, alt7, alt8, alt9, alt10, alt11, alt12).joinAll()

    // Apply the end state once all animations are done
    animateToEnd(ExpandEndBlock(pagesState, 1))
}

private suspend fun lateFadeIn(pagesState: MutableState<PerformanceCellsTransitionUIModel>) {
    // Starts at 0.5 rather than 0, and like fadeIn and slideAcross uses a tween whose start is
    // delayed by 50 ms, whereas the Default helpers are passed no spec here.
    animateFloat(0.5f, 1f, tween(delayMillis = 50), LateFadeBlock(pagesState, 1))
}

private suspend fun fadeIn(pagesState: MutableState<PerformanceCellsTransitionUIModel>) {
    animateFloat(0f, 1f, tween(delayMillis = 50), FadeBlock(pagesState, 1))
}

private suspend fun slideAcross(pagesState: MutableState<PerformanceCellsTransitionUIModel>) {
    // Moves from spacing4 down to spacing0, the reverse direction of progressRestart and
    // settleStep.
    animateDp(Spacing.spacing4, Spacing.spacing0, tween(delayMillis = 50), SlideBlock(pagesState, 1))
}

private suspend fun progressForward(pagesState: MutableState<PerformanceCellsTransitionUIModel>) {
    animateFloatDefault(0f, 1f, MultiActionLambda(pagesState, 1))
}

private suspend fun progressBackward(pagesState: MutableState<PerformanceCellsTransitionUIModel>) {
    // Runs from 1 to 0, the mirror of progressForward's 0 to 1.
    animateFloatDefault(1f, 0f, ProgressBackwardBlock(pagesState, 1))
}

private suspend fun progressReverse(pagesState: MutableState<PerformanceCellsTransitionUIModel>) {
    animateDpDefault(Spacing.spacing4, Spacing.spacing0, ProgressReverseBlock(pagesState, 1))
}

private suspend fun progressRestart(pagesState: MutableState<PerformanceCellsTransitionUIModel>) {
    animateDpDefault(Spacing.spacing0, Spacing.spacing4, ProgressRestartBlock(pagesState, 1))
}

private suspend fun halfFade(pagesState: MutableState<PerformanceCellsTransitionUIModel>) {
    animateFloatDefault(1f, 0.5f, HalfFadeBlock(pagesState, 1))
}

private suspend fun revealStep(pagesState: MutableState<PerformanceCellsTransitionUIModel>) {
    animateFloatDefault(0f, 1f, RevealBlock(pagesState, 1))
}

private suspend fun concealStep(pagesState: MutableState<PerformanceCellsTransitionUIModel>) {
    // Like settleStep and finishStep, this block is built from pagesState alone, with no index
    // argument.
    animateFloatDefault(1f, 0f, SetMarginSlot2Value(pagesState))
}

private suspend fun settleStep(pagesState: MutableState<PerformanceCellsTransitionUIModel>) {
    animateDpDefault(Spacing.spacing0, Spacing.spacing4, SetMarginSlot4DpAlt(pagesState))
}

private suspend fun finishStep(pagesState: MutableState<PerformanceCellsTransitionUIModel>) {
    // animateToStart receives no endpoints or animation spec, only the block.
    animateToStart(SetPaddingSlot4ValueAlt(pagesState))
}
