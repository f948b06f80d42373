/*
 * Bundles every input that measuring a goal body needs: size, text measurer, style and the
 * optional overview.
 */
package app.performance.goal2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import performance.model.PerformanceGoalOverviewUIModel as PerformanceGoalOverview

/**
 * Since it implements Density through density and fontScale, Dp and sp conversions can be called
 * directly on this context; overview may be null.
 */
@Immutable
data class PerformanceCellGoalBodyMeasureContext(
    override val density: Float,
    override val fontScale: Float,
    val size: IntSize,
    val textMeasurer: TextMeasurer,
    val overview: PerformanceGoalOverview?,
    val isAddButtonCentered: Boolean,
    val textStyle: TextStyle,
    val sizeFraction: Float,
) : Density
