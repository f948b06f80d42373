/*
 * Holds a colour and a progress state, and reads the progress afresh on each draw so every frame
 * uses its current value.
 */
package app.ui.button

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

/**
 * Draws the content, then a 1dp line from the bottom-left corner whose end
 * moves with [disabledLineProgress].
 */
class DisabledLineDrawer(
    private val lineColor: Color,
    private val disabledLineProgress: State<Float>
) : (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        // The end moves along the diagonal: progress 0 gives (0, height), a zero-length line; 0.5
        // gives the centre; 1 gives (width, 0), the top-right corner.
        scope.drawLine(
            lineColor,
            start = Offset(0f, scope.size.height),
            end = Offset(
                scope.size.width * disabledLineProgress.value,
                scope.size.height * (1f - disabledLineProgress.value)
            ),
            strokeWidth = scope.run { 1.dp.toPx() }
        )
    }
}
