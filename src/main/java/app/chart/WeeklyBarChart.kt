/*
 * Draws one clickable bar of a weekly chart on a Canvas. The bar's shape is drawn by
 * RoundedBarCanvas. Today's bar, once checked in and outside the idle state, gets a vertical
 * gradient, and every other bar gets a flat fill of the theme's chart colour. The idle state also
 * disables clicks. The sample value becomes the fraction that RoundedBarCanvas compares with
 * height to choose its corner shape.
 */
package app.chart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import app.lifecycle2.rememberDpPx
import app.livedata.UiState
import app.theme2.ThemeLocals
import app.ui5.colorWithAlpha
import performance.ui2.PerformanceSampleUIModel

object WeeklyBarChart {

    /**
     * The default cornerRadius derives from BarDimens.defaultCornerRadius through rememberDpPx and
     * uses the same value for both the x and y radius.
     */
    @Composable
    fun drawWeeklyBar(
        sample: PerformanceSampleUIModel,
        state: UiState,
        height: Float,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
        width: Dp = BarDimens.defaultWidth,
        cornerRadius: CornerRadius =
            CornerRadius(rememberDpPx(BarDimens.defaultCornerRadius), rememberDpPx(BarDimens.defaultCornerRadius))
    ) {
        // Recomputed only when state changes, not on every recomposition.
        val isIdleState = remember(state) {
            state is UiState.IdleState
        }

        val chartColor = ThemeLocals.dimensLocal.current.chartBar

        // Takes the chart colour with alpha 0f as the top end of the gradient.
        val gradientColor = colorWithAlpha(chartColor, 0f)

        // The brush is rebuilt when isToday, isCheckedIn, the idle state or the theme colour
        // changes.
        val barBrush = remember(sample.isToday, sample.isCheckedIn, isIdleState, chartColor, gradientColor) {
            // The gradient runs from gradientColor at the top to chartColor at the bottom only
            // when all three conditions hold. For example, today's bar that is not checked in gets
            // two identical colours, which gives a flat fill.
            val colors = when (sample.isToday && sample.isCheckedIn && !isIdleState) {
                true -> listOf(gradientColor, chartColor)
                else -> listOf(chartColor, chartColor)
            }
            Brush.verticalGradient(colors)
        }
        // Keyed on sample.value, so it changes only when the value does.
        val heightFraction = remember(sample.value) { sample.value }
        // Remembered so it survives recomposition, and passed with a null indication so clicks
        // show no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Canvas(
            modifier = modifier
                .width(width)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = !isIdleState,
                    onClick = onClick
                )
        ) {
            // A new RoundedBarCanvas is built on each draw pass and invoked with this Canvas's
            // DrawScope.
            RoundedBarCanvas(
                height = height,
                fraction = heightFraction,
                cornerRadius = cornerRadius,
                barBrush = barBrush
            ).invoke(this)
        }
    }
}
