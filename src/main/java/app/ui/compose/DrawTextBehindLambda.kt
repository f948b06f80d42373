/*
 * Draws a prepared text layout, offset up and to the left of the draw area, in a colour read from
 * State each time the lambda runs.
 */
package app.ui.compose

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText

class DrawTextBehindLambda(val textLayoutResult: TextLayoutResult, val textColor: State<Color>) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // Each offset component works out to minus the full size: a 200 by 80 area gives x =
            // -(300 - 100) = -200 and y = -80.
            drawText(
                textLayoutResult,
                textColor.value,
                Offset(
                    x = -(size.width * 1.5f - size.width / 2),
                    y = -(size.height * 1.5f - size.height / 2),
                ),
            )
        }
    }
}
