package app.page

import androidx.compose.runtime.MutableState
import app.theme2.Spacing
import app.ui.animation.animateDpDefault
import performance.cell.PerformanceCellsTransitionUIModel

/**
 * Animates the border spacing from [Spacing.spacing0] up to [Spacing.spacing4].
 */
internal suspend fun growBorderSlot4(
    chartState: MutableState<PerformanceCellsTransitionUIModel>,
) {
    // The reverse of the chart scale range, written through a separate setter.
    animateDpDefault(Spacing.spacing0, Spacing.spacing4, SetBorderSlot4DpBis(chartState))
}
