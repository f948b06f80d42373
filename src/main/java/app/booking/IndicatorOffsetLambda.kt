/*
 * Reads one State and acts by kind. Kind 0 draws a 20dp-wide, full-height rectangle in the state's
 * Color. Any other kind turns the state's number into a vertical IntOffset.
 */
package app.booking

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

internal class IndicatorOffsetLambda(
    private val state: State<*>,
    private val kind: Int,
) : kotlin.Function1<Any, Any> {

    override fun invoke(p1: Any): Any =
        if (kind == 0) {
            p1 as DrawScope
            p1.drawRect(
                color = state.value as Color,
                size = Size(width = p1.run { 20.dp.toPx() }, height = p1.size.height)
            )
            kotlin.Unit
        } else {
            p1 as Density
            // Rounds to the nearest pixel, so 12.6 gives offset (0, 13); the Density argument is
            // unused.
            IntOffset(0, (state.value as Number).toFloat().roundToInt())
        }
}
