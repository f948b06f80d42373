/*
 * Bundles the two overlay colors with a helper that draws content everywhere except a centered
 * rectangle of a given size.
 */
package app.gridoverlay

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.IntSize

@Stable
public class GridStyle(
    public val borderColor: Color,
    public val gridColor: Color,
) {

    internal companion object {
        /**
         * Runs [content] in [scope] with a rectangle of [size], centered in the
         * scope, clipped out.
         */
        fun drawClipped(
            scope: DrawScope,
            size: IntSize,
            content: DrawScope.() -> Unit
        ): Unit = with(scope) {
            // Half the leftover space goes on each side to center it: a 200-wide scope with size
            // 120 gives left 40 and right 160.
            val left = (this.size.width - size.width) / 2f
            val top = (this.size.height - size.height) / 2f
            val right = left + size.width
            val bottom = top + size.height
            // Difference keeps only the area outside the rectangle, so a size covering the scope
            // in both dimensions hides all content.
            clipRect(left, top, right, bottom, ClipOp.Difference) {
                content()
            }
        }
    }

}
