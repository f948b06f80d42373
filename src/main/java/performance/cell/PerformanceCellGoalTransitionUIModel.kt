/*
 * Holds goal cell transition fractions and start padding, each zero by default.
 */
package performance.cell

import androidx.compose.ui.unit.Dp
import app.theme2.Spacing

data class PerformanceCellGoalTransitionUIModel(
    val widthFraction: Float = 0f,
    val heightFraction: Float = 0f,
    val horizontalOffsetFraction: Float = 0f,
    val startPadding: Dp = Spacing.spacing0,
)
