/*
 * Draws the weekly bar chart's backdrop behind the modified content, using positions that a layout
 * pass stored in a shared measurement state. Everything is painted from that state at draw time,
 * in this order: the vertical divider, the horizontal dividers, the y-axis labels, the x-axis
 * titles and subtitles, and last the optional today highlight. Until the state holds a result,
 * nothing is drawn. All measures are integer pixels and are converted to floats.
 */
package app.chart

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.drawText
import app.performance.chart.PerformanceWeeklyBarChartMeasureResultUIModel as BarChartMeasureResultModel
import app.performance.chart.PerformanceWeeklyChartColorsUIModel as WeeklyChartColorsModel

/**
 * drawBehind paints before the content, so every shape here lies under the bars. Because
 * measurements is read inside the draw block, a new value triggers a redraw without recomposing.
 */
internal fun Modifier.drawBarChartWithTodayHighlight(
    colors: WeeklyChartColorsModel,
    measurements: MutableState<BarChartMeasureResultModel?>,
    hideHighlight: Boolean
): Modifier {
    return this.drawBehind {
        measurements.value?.let { barChartMeasureResult ->
            barChartMeasureResult.verticalDivider.let { verticalDivider ->
                drawRect(
                    colors.verticalDivider,
                    Offset(verticalDivider.x.toFloat(), verticalDivider.y.toFloat()),
                    Size(
                        verticalDivider.width.toFloat(),
                        verticalDivider.height.toFloat()
                    )
                )
            }
            // Null entries are skipped, so a missing divider leaves a gap and the other dividers
            // keep their own positions.
            barChartMeasureResult.horizontalDividers.forEach { horizontalDivider ->
                horizontalDivider?.let {
                    drawRect(
                        colors.horizontalDivider,
                        Offset(horizontalDivider.x.toFloat(), horizontalDivider.y.toFloat()),
                        Size(
                            horizontalDivider.width.toFloat(),
                            horizontalDivider.height.toFloat()
                        )
                    )
                }
            }
            barChartMeasureResult.yAxisCells.forEachIndexed { index, yAxisCell ->
                val color = if (index == 0) colors.yAxisHeadline else colors.yAxisLabel
                drawText(
                    yAxisCell.textLayoutResult, color,
                    Offset(
                        yAxisCell.measures.x.toFloat(),
                        yAxisCell.measures.y.toFloat()
                    )
                )
            }
            // Each x-axis cell draws two texts, title then subtitle, each at its own precomputed
            // position.
            barChartMeasureResult.xAxisCells.forEach { xAxisCell ->
                drawText(
                    xAxisCell.titleLayoutResult, colors.xAxisTitle, Offset(
                        xAxisCell.titleMeasures.x.toFloat(),
                        xAxisCell.titleMeasures.y.toFloat()
                    )
                )
                drawText(
                    xAxisCell.subTitleLayoutResult, colors.xAxisSubTitle, Offset(
                        xAxisCell.subTitleMeasures.x.toFloat(),
                        xAxisCell.subTitleMeasures.y.toFloat()
                    )
                )
            }
        }
        // The highlight is drawn last, so it paints over the dividers and labels. It is drawn only
        // when hideHighlight is false, a measurement exists and todayIndicator is a non-null
        // brush; otherwise it is skipped.
        if (!hideHighlight) {
            measurements.value?.let { barChartMeasureResult ->
                colors.todayIndicator?.let { todayIndicator ->
                    barChartMeasureResult.todayDayIndicators.forEach { todayDayIndicator ->
                        todayDayIndicator?.let {
                            drawRect(
                                brush = todayIndicator,
                                topLeft = Offset(
                                    todayDayIndicator.x.toFloat(),
                                    todayDayIndicator.y.toFloat()
                                ),
                                size = Size(
                                    width = todayDayIndicator.width.toFloat(),
                                    height = todayDayIndicator.height.toFloat()
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
