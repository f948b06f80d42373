package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import app.dialog3.DialogComposables
import app.events.EventListener

/**
 * Single-argument action: type 0 draws the captured text rotated by 270 degrees from the
 * bottom-left corner, any other type passes the captured value to an [EventListener].
 */
class RotatedTextDrawer(val target: Any?, val type: Int) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val scope = p1 as DrawScope
                val result = target as TextLayoutResult
                val height = scope.size.height
                // Moving to the bottom edge first makes the 270-degree turn run the text upward
                // from the bottom-left corner, inside the canvas.
                scope.translate(0f, height) {
                    rotate(270f, Offset.Zero) {
                        drawText(result)
                    }
                }
            }
            else -> {
                // Both casts throw if p1 or the target has another type.
                val listener = p1 as EventListener
                listener.onEvent(target as DialogComposables)
            }
        }
    }
}
