/*
 * Draws a cell's content and then adds a strip in the cover color along the bottom edge, followed
 * by a grid overlay clipped to the cell. The color and both alphas are read from State objects
 * during drawing, so a change to them shows on the next draw.
 */
package app.ui.schedule

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.dp
import app.gridoverlay.GridOverlayDrawer
import app.gridoverlay.GridStyle

class PainterBorderDrawer(
    val painter: GridStyle,
    val dayTile: DayItem,
    val borderCoverColor: State<Color>,
    val normalLineAlpha: State<Float>,
    val midLineAlpha: State<Float>,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        with(scope) {
            drawContent()
            val overlay = borderCoverColor.value
            // At 2x density, start is 2px and end is 4px. The strip is therefore 4px tall and
            // stops 1dp short of the right edge.
            val start = 1.dp.toPx()
            val end = 2.dp.toPx()
            // Covers a 2dp strip along the bottom edge, starting 1dp from the left.
            drawRect(
                color = overlay,
                topLeft = Offset(start, size.height - end),
                size = Size(size.width - end, end),
            )
            val normalAlpha = normalLineAlpha.value
            val midAlpha = midLineAlpha.value
            val color = dayTile.sizeState.value
            // The clip matches the drawing size, which keeps anything drawn inside within the cell
            // bounds.
            clipRect(
                left = 0f,
                top = 0f,
                right = size.width,
                bottom = size.height,
                clipOp = ClipOp.Intersect,
            ) {
                GridStyle.drawClipped(scope, color, GridOverlayDrawer(painter, normalAlpha, midAlpha))
            }
        }
    }
}
