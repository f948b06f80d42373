/*
 * Places the bar and tooltip children at positions taken from a precomputed chart measurement. It
 * then publishes the placed tooltip bounds and the measurement itself through two states, during
 * placement, so draw modifiers reading such a state get the current layout.
 */
package app.chart

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import kotlinx.collections.immutable.ImmutableList as PersistentList
import kotlinx.collections.immutable.toImmutableList as asPersistentList
import app.measure.NodeMeasureResult
import app.performance.chart.PerformanceWeeklyBarChartMeasureResultUIModel as BarChartMeasureResultModel

internal fun Placeable.PlacementScope.placeChartItems(
    barItems: List<Placeable>,
    measureResult: BarChartMeasureResultModel?,
    tooltipItems: List<Placeable>,
    tooltipMeasures: MutableState<PersistentList<NodeMeasureResult>>,
    measurements: MutableState<BarChartMeasureResultModel?>
) {
    for ((index, placeable) in barItems.withIndex()) {
        val barMeasure = (measureResult?.barMeasures ?: emptyList()).getOrNull(index)
        // Bars pair with measures by index, and the measured y is the bar's bottom edge. With y
        // 200 and a height of 50, the top is placed at 150. A missing measure uses 0 for both x
        // and y.
        placeable.placeRelative(
            barMeasure?.x ?: 0,
            (barMeasure?.y ?: 0) - placeable.measuredHeight
        )
    }
    val placedTooltips = tooltipItems.mapIndexedNotNull { index, placeable ->
        (measureResult?.tooltipMeasures ?: emptyList()).getOrNull(index)?.let { tooltipMeasure ->
            var x = tooltipMeasure.x
            // Every tooltip but the first is shifted left: the last one ends at x, the others are centered on it
            if (index != 0) {
                // With x 100 and width 40 among three tooltips, index 0 stays at 100, index 1
                // moves to 80 and index 2 moves to 60.
                x -= if (index == tooltipItems.size - 1) placeable.measuredWidth else placeable.measuredWidth / 2
            }
            // The tooltip is raised by the height of the bar with the same index. If that bar has
            // no measure, it is not raised.
            val barHeight = measureResult?.barMeasures?.getOrNull(index)?.height ?: 0
            val y = tooltipMeasure.y
            placeable.placeRelative(x, y - barHeight)
            NodeMeasureResult(x, y, placeable.measuredWidth, placeable.measuredHeight)
        }
    }
    tooltipMeasures.value = placedTooltips.asPersistentList()
    measurements.value = measureResult
}
