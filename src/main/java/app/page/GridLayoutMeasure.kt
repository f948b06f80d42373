/*
 * Measure policy for a subcomposed grid of up to three panels: chart at index 0, metric at index 1
 * and goal at index 2. It derives each panel's position and size from the already measured
 * initialItems and the fractions in the current transition model. It then measures updatedMeasures
 * at exactly those sizes and hands the results to GridPlacer. It only reads the grid state, but on
 * an initial pass it writes the shared Dimens.rowHeight, which later passes reuse.
 */
package app.page

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import app.layout.Dimens
import app.measure.NodeMeasureResult
import performance.cell.PerformanceCellsTransitionUIModel
import performancestatistics.PerformanceStatisticsGridMeasureResultUIModel
import performancestatistics.PerformanceStatisticsGridMeasurerContext
import performancestatistics.PerformanceStatisticsGridStateUIModel
import kotlin.math.ceil

class GridLayoutMeasure(
    val gridTransition: State<PerformanceCellsTransitionUIModel>,
    val gridStateDelegate: MutableState<PerformanceStatisticsGridStateUIModel>,
) : (SubcomposeMeasureScope, Constraints, M7.b_2<Placeable>, M7.b_2<Measurable>) -> MeasureResult {

    override fun invoke(
        measureScope: SubcomposeMeasureScope,
        constraints: Constraints,
        initialItems: M7.b_2<Placeable>,
        updatedMeasures: M7.b_2<Measurable>,
    ): MeasureResult {
        /* 1. common inputs */
        val totalWidthPx = constraints.maxWidth
        // Used as the frame height only when the chart or goal geometry is missing.
        val totalHeightPx = constraints.maxHeight
        val totalSize = IntSize(totalWidthPx, totalHeightPx)

        val density = measureScope.density
        val fontScale = measureScope.fontScale
        val transition = gridTransition.value
        val context = gridStateDelegate.value
        // No cell has been expanded or collapsed yet
        val initial = context.currentGoalCellState == null && context.currentChartCellState == null

        // Besides bundling the inputs, ctx serves as the receiver for converting Dp values to
        // pixels with roundToPx below.
        val ctx = PerformanceStatisticsGridMeasurerContext(
            density,
            fontScale,
            totalSize,
            initialItems,
            transition,
            initial,
        )

        // geometry holders
        val cellScale = Dimens.cellScale

        // On the first pass the row height is half the width of the first item
        val rowHeightPx = run {
            if (initial)
                // The row height is only recomputed on an initial pass; later passes keep it even
                // if widths change. For example, a first item 301 px wide gives ceil(150.5) = 151,
                // and with no first item it becomes 0.
                Dimens.rowHeight = ceil((initialItems.firstOrNull()?.measuredWidth ?: 0) * 0.5f).toInt()
            Dimens.rowHeight
        }
        val statConfig = transition.chartConfiguration
        // Interpolates between the row height (fraction 0) and the full cellScale (fraction 1).
        // With rowHeight 150, cellScale 400 px and fraction 0.5, this gives ceil(0.5 * 250 + 150)
        // = 275.
        val chartSquare = ceil(statConfig.heightFraction * (with(ctx) { cellScale.roundToPx() } - rowHeightPx) + rowHeightPx).toInt()
        // Chart cell sits at the top-left corner
        val statsMeasured = initialItems.firstOrNull()?.run {
            // The width is a fraction of the first item's width minus end padding; 600 px at 0.5
            // with 16 px padding gives 284. With no items the result is null.
            val statsW = ceil(measuredWidth * statConfig.widthFraction).toInt() -
                    with(ctx) { statConfig.endPadding.roundToPx() }
            NodeMeasureResult(0, 0, statsW, chartSquare)
        }
        val cellSpacing = Dimens.cellSpacing
        val goalConfig = transition.goalConfiguration
        // Null unless there are at least three items.
        val goalMeasured = initialItems.getOrNull(2)?.run {
            val halfW = ceil(measuredWidth * 0.5f).toInt()
            val goalW = ceil(measuredWidth * goalConfig.widthFraction)
                .toInt()
            // Interpolates between the row height and the item's own measured height, like the
            // chart height does.
            val goalH = ceil(goalConfig.heightFraction * (measuredHeight - rowHeightPx) + rowHeightPx)
                .toInt()
            // The horizontal shift is a fraction of half the item width, added to the start
            // padding below.
            val goalOffX = ceil(halfW * goalConfig.horizontalOffsetFraction)
                .toInt()
            // Places the goal one cell spacing below the chart; a chart of 275 with spacing 8 puts
            // its top at 283.
            val goalOffY = with(ctx) { cellSpacing.roundToPx() } + chartSquare
            val x = with(ctx) { goalConfig.startPadding.roundToPx() } + goalOffX
            val y = goalOffY
            NodeMeasureResult(x, y, goalW, goalH)
        }

        val metConfig = transition.metricConfiguration
        val metricMeasured = initialItems.getOrNull(1)?.run {
            val metW = ceil(measuredWidth * 0.5f)
                .toInt()
            val metOffX = ceil(metW * metConfig.horizontalOffsetFraction)
                .toInt()
            // A fraction of 0 keeps the metric on the top row, and 1 aligns it with the goal's top
            // edge.
            val metOffY =
                ceil(metConfig.verticalOffsetFraction * (with(ctx) { cellSpacing.roundToPx() } + chartSquare))
                    .toInt()
            val x = metOffX + with(ctx) { metConfig.startPadding.roundToPx() }
            val y = metOffY
            // The metric is half the item width minus end padding, and always one row tall.
            val metricW = metW - with(ctx) { metConfig.endPadding.roundToPx() }
            NodeMeasureResult(x, y, metricW, rowHeightPx)
        }

        /* 3. top-level frame size */
        val frameW = totalSize.width
        // The frame fits chart, spacing and goal exactly, e.g. 275 + 300 + 8 = 583. The metric is
        // not added because it lies within that span.
        val frameH = if (statsMeasured != null && goalMeasured != null) {
            chartSquare + goalMeasured.height + with(ctx) { cellSpacing.roundToPx() }
        } else totalSize.height

        val results = PerformanceStatisticsGridMeasureResultUIModel(
            statsMeasured,
            metricMeasured,
            goalMeasured,
            frameW,
            frameH
        )

        /* 4. measure panels at their computed sizes */
        val statsConstraints = statsMeasured?.let { mr ->
            constraints.copy(minWidth = mr.width, maxWidth = mr.width, minHeight = mr.height, maxHeight = mr.height)
        } ?: constraints
        val placeStats = updatedMeasures.firstOrNull()?.measure(statsConstraints)

        val metricConstraints = metricMeasured?.let { mr ->
            constraints.copy(minWidth = mr.width, maxWidth = mr.width, minHeight = mr.height, maxHeight = mr.height)
        } ?: constraints
        val placeMetric = updatedMeasures.getOrNull(1)?.measure(metricConstraints)

        val goalConstraints = goalMeasured?.let { mr ->
            constraints.copy(minWidth = mr.width, maxWidth = mr.width, minHeight = mr.height, maxHeight = mr.height)
        } ?: constraints
        val placeGoal = updatedMeasures.getOrNull(2)?.measure(goalConstraints)

        /* 5. place everything */
        return measureScope.layout(
            frameW,
            frameH,
            placementBlock = GridPlacer(results, placeStats, placeMetric, placeGoal)
        )
    }
}
