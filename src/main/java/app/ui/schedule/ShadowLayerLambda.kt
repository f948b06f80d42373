/*
 * Kind 0 sets up a graphics layer with a shadow taken from an elevation state, the given rounded
 * shape, and clipping to that shape. Any other kind removes a still-queued Runnable from a
 * Handler, whatever Throwable it receives, including null.
 */
package app.ui.schedule

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp

@Suppress("UNCHECKED_CAST")
class ShadowLayerLambda(
    val kind: Int,
    val target: Any,
    val extra: Any
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as GraphicsLayerScope
                val shape = target as RoundedCornerShape
                val elevation = (extra as State<Dp>).value
                // toPx needs the layer scope's density, so the conversion happens inside
                // with(scope). For example, 4dp at density 2 gives 8px.
                scope.shadowElevation = with(scope) { elevation.toPx() }
                scope.shape = shape
                // Clipping uses the same shape as the shadow, so content stays within the rounded
                // corners.
                scope.clip = true
                return Unit
            }
            else -> {
                val throwable = p1 as Throwable?
                val handler = target as android.os.Handler
                val runnable = extra as Runnable
                handler.removeCallbacks(runnable)
                return Unit
            }
        }
    }
}
