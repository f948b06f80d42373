/*
 * Holds chart transition values: both size fractions and the week-date alpha default to zero, and
 * the label alpha defaults to one.
 */
package performance.cell

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import app.theme2.Spacing

@Immutable
data class PerformanceCellChartTransitionUIModel(
    val widthFraction: Float = 0f,
    val heightFraction: Float = 0f,
    val weekDateAlpha: Float = 0f,
    val labelAlpha: Float = 1f,
    val endPadding: Dp = Spacing.spacing0,
)
