/*
 * Given a DrawScope, reads measured chart geometry, per-chart sweep lists and the visibility
 * transition from states, and paints each measured chart as a ring of arcs plus its text label.
 * Geometry comes only from the measure result, so nothing is drawn until that state holds a value,
 * and chart i takes its arcs from position i of the sweep lists. Arcs and label shift down by the
 * same top padding and fade by the same header alpha.
 */
package app.weeklygoal.body

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.drawText
import app.performance.goal2.PerformanceCellGoalBodyColorsUIModel as PerformanceCellGoalBodyColors
import app.performance.goal2.PerformanceCellGoalBodyMeasureResultUIModel as PerformanceCellGoalBodyMeasureResult
import app.performance.goal2.PerformanceCellGoalBodyTransition
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ui.theme.ThemeSpacing

/**
 * Draws for every daily chart a full background circle, then its sweep angle arcs, and the
 * chart's label.
 */
class SweepAnglesDrawer(
    private val sweepAngles: State<ImmutableList<ImmutableList<Float>>>,
    private val colors: PerformanceCellGoalBodyColors,
    private val visibilityTransition: State<PerformanceCellGoalBodyTransition>,
    private val measureResults: MutableState<PerformanceCellGoalBodyMeasureResult?>,
) : (DrawScope) -> Unit {

    override fun invoke(p1: DrawScope) {
        with(p1) {
            val results =
                measureResults.value
            val allSweepAngles =
                sweepAngles.value
            val alpha =
                visibilityTransition.value
            if (results != null) {
                // A chart with no entry in the sweep lists gets an empty list and so draws only
                // its background ring.
                results.dailyCharts.forEachIndexed { index, chart ->
                    val sweep =
                        allSweepAngles.getOrNull(index) ?: persistentListOf()
                    val bounds = chart.outerBorder
                    // Only y takes the top padding, converted to pixels with this scope's density.
                    val topLeft =
                        Offset(bounds.x.toFloat(), bounds.y + alpha.dailyChartsTopPadding.toPx())
                    val size = Size(
                        bounds.width.toFloat(),
                        bounds.height.toFloat()
                    )
                    // Stroke width reuses ThemeSpacing.smallSpacing in pixels; round caps and
                    // joins give each arc rounded ends.
                    val strokeWidth = ThemeSpacing.smallSpacing.toPx()
                    val drawStyle = Stroke(
                        width = strokeWidth,
                        cap = StrokeCap.Round, join = StrokeJoin.Round
                    )
                    // Element 0 is always drawn as the background circle. The prepended 360 takes
                    // that place, so every real sweep follows it in the default color.
                    val sweepAnglesWithStartAngle = listOf(360.0f) + sweep
                    // The first arc is always a full circle starting at 270 degrees
                    var startAngle = 630.0f
                    // Worked case: sweep [90, 45] gives arcs (270, 360), (990, 90), (1350, 45);
                    // each start is 270 plus whole turns, so every arc begins at twelve o'clock
                    // and the sweeps overlap rather than follow one another.
                    sweepAnglesWithStartAngle.forEachIndexed { i, sweepAngle ->
                        val borderColor = if (i == 0) {
                            colors.dailyChartBorder.backgroundColor
                        } else {
                            colors.dailyChartBorder.defaultColor
                        }
                        // useCenter false draws only the stroked ring, not pie wedges.
                        drawArc(
                            color = borderColor,
                            startAngle = if (i == 0) 270.0f else startAngle,
                            sweepAngle = if (i == 0) 360f else sweepAngle,
                            useCenter = false,
                            topLeft = topLeft,
                            size = size,
                            alpha = alpha.headerAlpha,
                            style = drawStyle
                        )
                        startAngle += 360f
                    }
                    val label = chart.label
                    val textLayoutResult = label.textLayoutResult
                    val textMeasures = label.measures
                    // The text layout was measured earlier, so drawing here only positions and
                    // tints it.
                    val vectorOffset = Offset(
                        textMeasures.x.toFloat(), textMeasures.y + alpha.dailyChartsTopPadding.toPx()
                    )
                    // The label colour is the same for every chart, unlike the arcs, whose colour
                    // depends on their position in the list.
                    val labelColor = colors.dailyChartLabel
                    drawText(
                        textLayoutResult = textLayoutResult,
                        color = labelColor,
                        topLeft = vectorOffset,
                        alpha = alpha.headerAlpha
                    )
                }
            }
        }
    }
}
