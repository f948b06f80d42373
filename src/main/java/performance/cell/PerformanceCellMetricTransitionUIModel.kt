/*
 * Holds metric transition offset fractions and start and end paddings, each zero by default.
 */
package performance.cell

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import app.theme2.Spacing

@Immutable
data class PerformanceCellMetricTransitionUIModel(
    val horizontalOffsetFraction: Float = 0f,
    val verticalOffsetFraction: Float = 0f,
    val startPadding: Dp = Spacing.spacing0,
    val endPadding: Dp = Spacing.spacing0,
)
