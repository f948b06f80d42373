/*
 * Draws a rounded bar that rises from the bottom edge of the draw area, with its height a fraction
 * of that area's height. Its color is read from a State on every draw, so animated color changes
 * reach the bar.
 */
package app.chart2

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme2.Spacing

class BarBackgroundDrawer(val heightFraction: Float, val barColor: State<Color>) : (DrawScope) -> Unit {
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
        // The top edge sits at the full height minus the bar height, and the bar spans the whole
        // width. For example, a 200px area with fraction 0.5 puts the top at y=100 with a 100px
        // bar.
        scope.drawRoundRect(
            color = barColor.value,
            topLeft = Offset(x = 0f, y = scope.size.height - barHeight),
            size = scope.size.copy(height = barHeight),
            cornerRadius = scope.run {
                CornerRadius(Spacing.spacing8.toPx())
            },
        )
    }
}
