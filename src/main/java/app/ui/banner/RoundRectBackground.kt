/*
 * Draws a rounded rectangle over the whole draw area in the stored color, behind content when used
 * as a drawBehind block; size is the corner radius, not the dimensions.
 */
package app.ui.banner

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope

class RoundRectBackground(
    private val color : Color,
    private val size : CornerRadius
) : Function1<@ParameterName("\$this\$drawBehind") DrawScope, Unit> {
    override fun invoke(`$this$drawBehind`: DrawScope): Unit
        = `$this$drawBehind`.run {
            drawRoundRect(
                color = color,
                cornerRadius = this@RoundRectBackground.size
            )
        }
}
