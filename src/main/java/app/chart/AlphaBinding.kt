/*
 * Single-argument callback chosen by kind: kinds 0 and 1 both copy a numeric State value into a
 * graphics layer's alpha, and any other kind wraps the target player state in a
 * PlayerReleaseDisposable.
 */
package app.chart

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import video.player.PlayerReleaseDisposable
import video.player.VideoPlayerState

class AlphaBinding(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val scope = p1 as GraphicsLayerScope
            // The state's value must be a Number, and it is read inside the layer block, so alpha
            // follows the state as the layer is drawn.
            scope.alpha = ((target as State<*>).value as Number).toFloat()
            Unit
        }
        1 -> {
            val scope = p1 as GraphicsLayerScope
            scope.alpha = ((target as State<*>).value as Number).toFloat()
            Unit
        }
        else -> PlayerReleaseDisposable(target as VideoPlayerState)
    }
}
