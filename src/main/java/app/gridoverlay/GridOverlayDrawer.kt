/*
 * Being a (DrawScope) -> Unit, an instance can be passed anywhere a draw lambda is taken; each
 * call reads the scope's current size, so the seven lines stretch with the area instead of using
 * fixed coordinates.
 */
package app.gridoverlay

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Draws diagonal hatching: three lines below the main diagonal, the main
 * diagonal itself and three lines above it.
 */
internal class GridOverlayDrawer(
    private val style: GridStyle,
    private val gridAlpha: Float,
    private val borderAlpha: Float,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) = with(scope) {
        for (i in 1..3) {
            // On a 100x100 area, i = 2 gives sy = 50 and a line from (0, 50) to (50, 100),
            // parallel to the main diagonal since both legs are equal fractions of height and
            // width.
            val sy = size.height / 4f * i
            drawLine(
                color = style.gridColor,
                start = Offset(0f, size.height - sy),
                end = Offset(size.width / 4f * i, size.height),
                strokeWidth = 1.dp.toPx(),
                cap = StrokeCap.Square,
                alpha = gridAlpha
            )
        }
        // Only the main diagonal uses borderColor and borderAlpha; the six hatch lines share
        // gridColor and gridAlpha.
        drawLine(
            color = style.borderColor,
            start = Offset(0f, 0f),
            end = Offset(size.width, size.height),
            strokeWidth = 1.dp.toPx(),
            cap = StrokeCap.Square,
            alpha = borderAlpha
        )
        for (i in 1..3) {
            // Mirrors the first loop across the diagonal: i = 1 on 100x100 runs from (25, 0) to
            // (100, 75).
            val left = size.width / 4f * i
            drawLine(
                color = style.gridColor,
                start = Offset(left, 0f),
                end = Offset(
                    size.width,
                    size.height - size.height / 4f * i,
                ),
                strokeWidth = 1.dp.toPx(),
                cap = StrokeCap.Square,
                alpha = gridAlpha
            )
        }
    }
}
