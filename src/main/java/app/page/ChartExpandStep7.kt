package app.page

import androidx.compose.runtime.MutableState
import app.theme2.Spacing
import app.ui.animation.animateDpDefault
import performance.cell.PerformanceCellsTransitionUIModel

/**
 * Animates the fourth margin from [Spacing.spacing0] up to [Spacing.spacing4].
 */
internal suspend fun growMarginSlot4(
    chartState: MutableState<PerformanceCellsTransitionUIModel>,
) {
    // Same range as growBorderSlot4, but SetMarginSlot4Dp receives the values.
    animateDpDefault(Spacing.spacing0, Spacing.spacing4, SetMarginSlot4Dp(chartState))
}
