/*
 * Alpha values and top paddings that describe one frame of the goal body's collapse and expand
 * transition.
 */
package app.performance.goal2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
data class PerformanceCellGoalBodyTransition(
    val headerAlpha: Float,
    val collapsedBodyAlpha: Float,
    val expandedBodyAlpha: Float,
    val dailyChartsTopPadding: Dp,
    val weekDateTopPadding: Dp,
) {
    /**
     * Builds the collapsed state: the header and the expanded body are fully transparent at alpha
     * 0, and the collapsed body is fully opaque at alpha 1.
     */
    constructor(
        dailyChartsTopPadding: Dp,
        weekDateTopPadding: Dp,
    ) : this(
        headerAlpha = 0f,
        collapsedBodyAlpha = 1f,
        expandedBodyAlpha = 0f,
        dailyChartsTopPadding = dailyChartsTopPadding,
        weekDateTopPadding = weekDateTopPadding,
    )
}
