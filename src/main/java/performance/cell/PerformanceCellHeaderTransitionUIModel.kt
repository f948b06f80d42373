/*
 * Holds header transition values with no defaults, so callers must supply radius, color and both
 * paddings.
 */
package performance.cell

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Immutable
data class PerformanceCellHeaderTransitionUIModel(
    val radius: Dp,
    val color: Color,
    val textVerticalPadding: Dp,
    val childPadding: Dp,
)
