/*
 * Runs one of four callbacks picked by kind: it stores a text layout result in a mutable state,
 * copies an alpha value from a state onto a graphics layer, rebinds a barcode scanner view to a
 * lifecycle owner, or handles a back press in the video player. The captured object must have the
 * type that its kind expects, or the casts throw. On the back-press path the running play interval
 * is first added to the watched time, and the share of content watched then decides which event is
 * sent.
 */
package app.agepicker

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import app.ui.crossfade.readStateValue
import app.scanner.BarcodeScannerView
import app.di.modules.AppModuleFunction
import app.di.modules.CloseEventAction
import nl.syrirel.app.generic.exoplayer.VideoPlayerActivity

// kind selects which of the merged lambda bodies runs
class CallbackHandler(
    private val captured: Any,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(argument: Any?) {
        when (kind) {
            // The argument is cast to a non-null TextLayoutResult, so passing null throws here
            // rather than clearing the state.
            0 -> (captured as MutableState<TextLayoutResult?>).value = argument as TextLayoutResult
            1 -> {
                val graphicsLayerScope = argument as GraphicsLayerScope
                graphicsLayerScope.alpha = (readStateValue(
                    captured as State<*>,
                    "\$checkAlpha\$delegate",
                    graphicsLayerScope,
                    "\$this\$graphicsLayer"
                ) as Number).toFloat()
            }
            2 -> {
                val barcodeScannerView = argument as BarcodeScannerView
                val lifecycleOwner = captured as LifecycleOwner
                // The view is released first and only then set up with the captured owner, so
                // setup never runs on top of an earlier binding.
                barcodeScannerView.release()
                barcodeScannerView.setup(lifecycleOwner)
            }
            else -> {
                // The back-press callback is only type-checked and otherwise unused; any other
                // argument type throws.
                argument as OnBackPressedCallback
                val videoPlayerActivity = captured as VideoPlayerActivity
                val player = videoPlayerActivity.playerController().player
                // Only ExoPlayer instances are paused here; other player types keep their current
                // state.
                if (player is ExoPlayer) {
                    videoPlayerActivity.playerController().player.pause()
                }
                val viewModel = videoPlayerActivity.viewModel()
                val contentDuration = videoPlayerActivity.playerController().player.contentDuration
                // Add the still running interval to the watched time
                if (viewModel.playStartedAt != 0L) {
                    val watchedTime = viewModel.watchedTime
                    val pausedAt = viewModel.pausedAt
                    // The interval ends at pausedAt if set, otherwise at the clock's current
                    // millis; e.g. start 10 000, paused 40 000, earlier total 5 000 gives 35 000.
                    viewModel.watchedTime = (pausedAt ?: viewModel.clock.millis()) - viewModel.playStartedAt + watchedTime
                }
                val watchedTime = viewModel.watchedTime
                // Integer percentage of the content watched, with contentDuration assumed
                // positive: 3 000 of 60 000 ms gives 5 and sends the view event, while 2 999 ms
                // gives 4 and closes instead.
                if (watchedTime * 100 / contentDuration >= 5L) {
                    viewModel._viewEvents.dispatchEvent(AppModuleFunction(0))
                } else {
                    viewModel._workoutEvents.dispatchEvent(CloseEventAction())
                }
            }
        }
    }
}
