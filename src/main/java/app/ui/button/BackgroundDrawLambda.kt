package app.ui.button

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws a line of [strokeWidth] pixels in [color] across the middle of the area, behind the
 * bordered click box that sits centred on it.
 */
class BackgroundDrawLambda(private val color: Color, private val strokeWidth: Float) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val y = scope.size.height / 2
        scope.drawLine(color, Offset(0f, y), Offset(scope.size.width, y), strokeWidth)
    }
}
