package app.page

import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.theme2.Spacing
import app.ui.animation.animateDp
import performance.cell.PerformanceCellsTransitionUIModel

/**
 * Animates the fifth padding from [Spacing.spacing4] down to [Spacing.spacing0] after a 50 ms delay.
 */
internal suspend fun shrinkPaddingSlot5(
    chartState: MutableState<PerformanceCellsTransitionUIModel>,
) {
    // Delayed by 50 ms like steps 9 and 10. The value ends at spacing0.
    animateDp(Spacing.spacing4, Spacing.spacing0, tween(delayMillis = 50), SetPaddingSlot5DpAlt(chartState))
}
