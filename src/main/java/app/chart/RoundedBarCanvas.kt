/*
 * Draws a bar as a rounded rectangle that fills the whole draw area, painted with the given brush.
 * The class implements a DrawScope function type, so a Canvas block can build it and invoke it
 * directly. The height and fraction values do not size the bar. They only decide whether its top
 * corners are rounded.
 */
package app.chart

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

class RoundedBarCanvas(
    private val height: Float,
    private val fraction: Float,
    private val cornerRadius: CornerRadius,
    private val barBrush: Brush
) : (DrawScope) -> Unit {
    /**
     * The Canvas size sets the rectangle's extent, so the bar's visible height comes from the
     * caller's modifier.
     */
    override fun invoke(scope: DrawScope) {
        val barPath = Path().apply {
            val rect = Rect(Offset.Zero, scope.size)
            // Below the sample value only the bottom corners are rounded
            val roundedRect = if (height < fraction) {
                // For example, height 0.4 with fraction 0.7 gives rounded bottom corners and a
                // square top.
                RoundRect(
                    rect = rect,
                    bottomLeft = cornerRadius,
                    bottomRight = cornerRadius
                )
            } else {
                // When height is equal to or above fraction, all four corners are rounded.
                RoundRect(
                    rect = rect,
                    topLeft = cornerRadius,
                    topRight = cornerRadius,
                    bottomLeft = cornerRadius,
                    bottomRight = cornerRadius
                )
            }
            addRoundRect(roundedRect)
        }
        scope.drawPath(
            path = barPath,
            brush = barBrush
        )
    }
}
