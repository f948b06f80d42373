/*
 * Draws a horizontal line across the whole draw area, leaving a gap where the rectangle in
 * positionState lies. The Rect is read on each draw, so an updated state takes effect on the next
 * draw.
 */
package app.booking

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect

internal class PlusButtonIndicatorDrawer(
    private val positionState: MutableState<Rect>,
    private val color: Long,
) : kotlin.Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope) {
        val scope = drawScope
        val state = positionState
        val clip = state.value
        val left = clip.left
        val top = clip.top
        val right = clip.right
        val bottom = clip.bottom
        // ClipOp.Difference allows drawing only outside the rectangle.
        scope.clipRect(left, top, right, bottom, ClipOp.Difference) {
            drawRect(
                color = Color(color.toULong()),
                topLeft = Offset(0f, (size.height - DividerDimens.width.toPx()) / 2),
                size = Size(size.width, DividerDimens.width.toPx())
            )
        }
    }
}
