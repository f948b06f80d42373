/*
 * Draws check-in dots as ovals over the modified content, reading their rectangles from the shared
 * measurement state at draw time. The dots appear only when hideDots is false, a measurement
 * exists and the colors define a checkInIndicator.
 */
package app.chart

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import app.performance.chart.PerformanceWeeklyBarChartMeasureResultUIModel as BarChartMeasureResultModel
import app.performance.chart.PerformanceWeeklyChartColorsUIModel as WeeklyChartColorsModel

internal fun Modifier.drawBarCheckInIndicators(
    colors: WeeklyChartColorsModel,
    measurements: MutableState<BarChartMeasureResultModel?>,
    hideDots: Boolean
): Modifier {
    return this.drawWithContent {
        // The content is drawn first so that each dot lands on top of the bars; drawing it after
        // the ovals would hide them.
        drawContent()
        if (!hideDots) {
            measurements.value?.let { barChartMeasureResult ->
                colors.checkInIndicator?.let { checkInIndicatorColor ->
                    barChartMeasureResult.checkInIndicators.forEach { checkInIndicator ->
                        checkInIndicator?.let {
                            // Each non-null rectangle becomes an oval inscribed in it, so equal
                            // width and height give a circle. Null entries draw nothing.
                            drawOval(
                                color = checkInIndicatorColor,
                                topLeft = Offset(
                                    checkInIndicator.x.toFloat(),
                                    checkInIndicator.y.toFloat()
                                ),
                                size = Size(
                                    width = checkInIndicator.width.toFloat(),
                                    height = checkInIndicator.height.toFloat()
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
