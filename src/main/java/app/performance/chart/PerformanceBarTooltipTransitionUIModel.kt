/*
 * Immutable tooltip transition state holding alpha and an integer offset, both zero by default.
 */
package app.performance.chart

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.IntOffset

@Immutable
data class PerformanceBarTooltipTransitionUIModel(
    val alpha: Float = 0f,
    val offset: IntOffset = IntOffset(0, 0),
)
