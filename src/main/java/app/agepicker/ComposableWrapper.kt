/*
 * Holds the arguments of one of two composable calls and replays them on invoke: kind 0 shows a
 * Description for a UiText, and any other kind shows a VideoPlayer for a VideoPlayerState, both
 * with the stored modifier.
 */
package app.agepicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.text.UiText
import video.player.VideoPlayerState
import video.player.VideoPlayer

// kind selects which composable is recomposed
class ComposableWrapper(
    captured: Any,
    modifier: Modifier,
    changed: Int,
    default: Int,
    kind: Int
) {

    private val kind = kind
    private val value = captured
    private val modifier = modifier
    private val changedFlags = changed
    private val defaultFlags = default

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> Description(value as UiText, modifier)
            else -> VideoPlayer(value as VideoPlayerState, modifier)
        }
    }
}
