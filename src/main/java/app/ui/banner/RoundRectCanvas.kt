/*
 * Draws a rounded rectangle over the whole Canvas area in the stored color, with size as the
 * corner radius; the Float field cornerRadius is passed as the draw's alpha, so it sets the
 * opacity.
 */
package app.ui.banner

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope

class RoundRectCanvas(
    private val color : Color,
    private val size : CornerRadius,
    private val cornerRadius : Float
) : Function1<@ParameterName("\$this\$Canvas") DrawScope, Unit> {
    override fun invoke(`$this$Canvas`: DrawScope) : Unit
        = `$this$Canvas`.run {
            drawRoundRect(
                color = color,
                cornerRadius = this@RoundRectCanvas.size,
                alpha = cornerRadius
            )
    }
}
