/*
 * Acts as a draw callback, a function object taking a DrawScope, that fills a band of fixed height
 * across the full width of the area, centered vertically.
 */
package app.ui.button

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws a full-width horizontal line of the given height, vertically centered in a DrawScope
 */
internal class UnderlineDrawer(
    private val color: Color,
    private val height: Float
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // For an area 20 high and a height of 4, the top is (20 - 4) / 2 = 8, so the band spans 8
        // to 12.
        val offset = Offset(
            x = 0f,
            y = (drawScope.size.height - height) / 2
        )
        val size = Size(
            width = drawScope.size.width,
            height = height
        )
        drawScope.drawRect(
            color = color,
            topLeft = offset,
            size = size
        )
    }
}
