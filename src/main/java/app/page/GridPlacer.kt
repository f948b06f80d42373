/*
 * Placement block that puts up to three placeables at coordinates computed by GridLayoutMeasure. A
 * placeable is placed only when both it and its matching geometry exist, so a panel measured
 * without geometry stays unplaced.
 */
package app.page

import androidx.compose.ui.layout.Placeable
import performancestatistics.PerformanceStatisticsGridMeasureResultUIModel

class GridPlacer(
    val measureResults: PerformanceStatisticsGridMeasureResultUIModel,
    val topPlaceable: Placeable?,
    val middlePlaceable: Placeable?,
    val bottomPlaceable: Placeable?,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placeableScope: Placeable.PlacementScope) {
        with(placeableScope) {
            measureResults.chartCell?.also { chart ->
                topPlaceable?.apply {
                    // placeRelative mirrors the x coordinate in right-to-left layouts, so offsets
                    // count from the start edge.
                    placeRelative(chart.x, chart.y)
                }
            }
            measureResults.metricCell?.also { metric ->
                middlePlaceable?.apply {
                    placeRelative(metric.x, metric.y)
                }
            }
            measureResults.goalCell?.also { goal ->
                bottomPlaceable?.apply { placeRelative(goal.x, goal.y) }
            }
        }
    }
}
