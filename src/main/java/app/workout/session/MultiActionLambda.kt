/*
 * One callback type serves three unrelated actions, chosen by kind. Each branch casts target and
 * argument, so their runtime types must match the kind.
 */
package app.workout.session

import androidx.compose.ui.graphics.GraphicsLayerScope
import app.explore.popular.LikeRepository
import app.zenvelor.BraviVelItem
import uistate.postLoading
import video.player.VideoPlayerState

class MultiActionLambda(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(argument: Any?) {
        // Kind 0 ignores the argument, and kind 1 needs a LikeRepository argument. Any other kind,
        // not just 2, takes the graphics-layer branch.
        when (kind) {
            0 -> {
                val viewModel = target as WorkoutViewModel
                viewModel.state.postLoading()
                return
            }
            1 -> {
                val handler = argument as LikeRepository
                handler.likeWorkout(target as BraviVelItem.WorkoutUIModel)
                return
            }
            else -> {
                val scope = argument as GraphicsLayerScope
                val videoPlayerState = target as VideoPlayerState
                // The layer is hidden while the video plays: playing gives alpha 0, and paused
                // gives alpha 1.
                scope.alpha = if (videoPlayerState.playingState.value) 0.0F else 1.0F
                return
            }
        }
    }
}
