/*
 * Pairs a goal date text's TextLayoutResult with its node measurements; neither field may be null.
 */
package app.performance.model

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextLayoutResult
import app.measure.NodeMeasureResult

@Immutable
data class PerformanceGoalDateMeasureResultUIModel(
    val textLayoutResult: TextLayoutResult,
    val measures: NodeMeasureResult
)
