/*
 * Draws a ring-shaped progress chart as a DrawScope function. It first paints a full background
 * circle, then one arc per sweep angle, reading the angles from a Compose State when drawing runs.
 * The first segment uses the start colour, the second the brush, and any further segments the end
 * colour.
 */
package app.friends.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlinx.collections.immutable.ImmutableList as PersistentList
import app.performance.colors.PerformanceChartColors
import ui.dimens.SpacingDimens

class ProgressArcDrawer(
    private val colors: PerformanceChartColors,
    private val sweepAngles: State<PersistentList<Float>>
) : (DrawScope) -> Unit {
    /**
     * Reading sweepAngles.value here rather than in the constructor picks up the latest angles
     * each time drawing runs.
     */
    override fun invoke(scope: DrawScope) = with(scope) {
        val sweepAngles = sweepAngles.value
        // In Compose's clockwise angle system, 0 is three o'clock, so 270 degrees is the top of
        // the circle.
        val baseAngle = 270f
        // The stroke width comes from a dimension converted to pixels with the scope's density.
        val arcThickness = SpacingDimens.padding.toPx()
        val stroke = Stroke(
            width = arcThickness,
            cap = StrokeCap.Round,
            join = StrokeJoin.Round,
            pathEffect = null
        )

        drawArc(
            color = colors.backgroundColor,
            startAngle = baseAngle,
            sweepAngle = 360f,
            useCenter = false,
            style = stroke
        )

        // The start is 270 + 360 = 630, which is the same top position, because angles wrap every
        // 360 degrees.
        var angle = baseAngle + 360f
        sweepAngles.forEachIndexed { index, sweepAngle ->
            when (index) {
                0 -> drawArc(
                    color = colors.startColor,
                    startAngle = angle,
                    sweepAngle = sweepAngle,
                    useCenter = false,
                    style = stroke
                )

                // Index 1 paints with the brush instead of a solid colour. Index 2 and above use
                // the end colour, starting 5 degrees earlier with 5 more degrees of sweep, so a
                // sweep of 40 draws from 265 to 310 degrees.
                1 -> drawArc(
                    brush = colors.brush,
                    startAngle = angle,
                    sweepAngle = sweepAngle,
                    useCenter = false,
                    style = stroke
                )

                else -> drawArc(
                    color = colors.endColor,
                    startAngle = angle - 5,
                    sweepAngle = sweepAngle + 5,
                    useCenter = false,
                    style = stroke
                )
            }
            // Each segment moves the start ahead by a full turn, not by its own sweep. The starts
            // 630, 990 and 1350 all land on 270, so every arc begins at the top.
            angle += 360
        }
    }
}
