/*
 * Single-argument callback chosen by kind: kind 0 applies a transition model's week-date alpha to
 * a graphics layer, kind 1 stores a measured size in a DayItem, kind 2 writes a string into a text
 * state, and any other kind builds a PlayerView from a Context.
 */
package app.chart

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntSize
import androidx.media3.ui.PlayerView
import video.player.VideoPlayerState
import performance.cell.PerformanceCellChartTransitionUIModel
import app.ui.crossfade.DayItem

class ViewBinding2(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val scope = p1 as GraphicsLayerScope
            scope.alpha = (target as PerformanceCellChartTransitionUIModel).weekDateAlpha
            Unit
        }
        1 -> {
            val size = p1 as IntSize
            (target as DayItem).sizeState.value = size
            Unit
        }
        2 -> {
            val text = p1 as String
            val state = target as MutableState<String>
            state.value = text
            Unit
        }
        else -> {
            val context = p1 as Context
            val playerState = target as VideoPlayerState
            PlayerView(context).apply {
                // No playback controls are shown; the view only renders the player taken from the
                // state.
                useController = false
                resizeMode = 4
                setBackgroundColor(0)
                player = playerState.player
                // Keeps the last frame on screen when the player is reset instead of clearing it.
                setKeepContentOnPlayerReset(true)
                // Both dimensions are MATCH_PARENT, so the view fills its container.
                layoutParams = FrameLayout.LayoutParams(-1, -1)
            }
        }
    }
}
