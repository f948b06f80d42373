/*
 * A no-argument supplier whose tag picks the work: 0 returns the header's total height, 1
 * dismisses through ItemActions, 2 notifies an AwardsController of a retry, and any other tag
 * builds a VideoPlayerController from a VideoPlayerActivity's dependencies.
 */
package app.backdrop

import app.video.player.VideoPlayerController
import app.ui.ItemActions
import nl.syrirel.app.generic.exoplayer.VideoPlayerActivity
import nl.syrirel.app.performance.awards.AwardsController
import androidx.media3.cast.CastPlayer
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.gms.cast.framework.CastContext
import app.ui.util.Logger2

class OffsetSupplier constructor(
    val supplier: Any?,
    val tag: Int
) : () -> Any {
    override fun invoke(): Any = when (tag) {
        0 -> {
            val state = supplier as CollapsingHeaderScrollState
            // This is the same sum as totalHeight, computed directly from offsetPx and
            // headerHeightPx.
            state.offsetPx.intValue + state.headerHeightPx
        }
        2 -> {
            val controller = supplier as AwardsController
            // Returns whatever notifyRetryClicked returns.
            controller.notifyRetryClicked()
        }
        1 -> {
            (supplier as ItemActions?)?.dismiss()
            Unit
        }
        else -> {
            val activity = supplier as VideoPlayerActivity
            val dependencies = activity.dependencies
            val context = dependencies.context
            // Each call builds a new ExoPlayer for the activity's context.
            val exoPlayer = ExoPlayer.Builder(context).build()
            // Casting is optional: without a shared cast context the player is left out.
            var player: CastPlayer? = null
            try {
                val castContext = CastContext.getSharedInstance()
                if (castContext != null) {
                    player = CastPlayer(castContext)
                }
            } catch (e: Exception) {
                // A failure in the cast framework is reported, and construction goes on with a
                // null cast player.
                Logger2.report(e)
            }
            val dataSourceFactory = DefaultHttpDataSource.Factory()
            // The user agent comes from the app's process name and is set on the HTTP source.
            // DefaultDataSource wraps that source so it can also open non-HTTP URIs.
            val userAgent = Util.getUserAgent(context, context.applicationInfo.processName)
            val httpDataSourceFactory = dataSourceFactory.setUserAgent(userAgent)
            VideoPlayerController(exoPlayer, player, DefaultDataSource.Factory(context, httpDataSourceFactory), dependencies.mapper)
        }
    }
}
