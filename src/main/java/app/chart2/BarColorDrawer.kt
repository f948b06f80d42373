/*
 * Draws a rounded bar anchored to the bottom of the draw area, sized as a fraction of its height,
 * in a fixed color. Its geometry matches BarBackgroundDrawer, but it takes a plain Color instead
 * of a State.
 */
package app.chart2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme2.Spacing

class BarColorDrawer(val heightFraction: Float, val color: Color) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val maxHeight = scope.size.height * heightFraction
        // Without a positive height, fall back to a minimal visible bar
        val barHeight = if (maxHeight > 0) {
            maxHeight
        } else {
            scope.run {
                Spacing.spacing2.toPx()
            }
        }
        // A fraction of 0.25 on a 120px area gives a 30px bar whose top sits at y=90.
        val topLeft = Offset(x = 0f, y = scope.size.height - barHeight)
        val size = scope.size.copy(height = barHeight)
        val cornerRadius = scope.run {
            CornerRadius(Spacing.spacing8.toPx())
        }
        scope.drawRoundRect(
            color = color,
            topLeft = topLeft,
            size = size,
            cornerRadius = cornerRadius,
        )
    }
}
