package app.page

import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.ui.animation.animateFloat
import performance.cell.PerformanceCellsTransitionUIModel

/**
 * Animates the second padding value from 0 to 1 after a 50 ms delay.
 */
internal suspend fun animatePaddingSlot2(
    chartState: MutableState<PerformanceCellsTransitionUIModel>,
) {
    // The same 50 ms delay as animateScreenComponents, so the two start together.
    animateFloat(0.0f, 1.0f, tween(delayMillis = 50), SetPaddingSlot2ValueBis(chartState))
}
