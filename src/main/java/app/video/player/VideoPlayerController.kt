/*
 * Switches playback between a local ExoPlayer and an optional cast player as cast sessions appear
 * and disappear. On each switch it reloads the current video on the player that becomes active. It
 * registers itself as a listener on both players at construction. loadModel uses DASH loading for
 * the local player or hands a media item to the cast player, carrying the playback position
 * across.
 */
package app.video.player

import androidx.annotation.OptIn
import androidx.media3.cast.CastPlayer
import androidx.media3.cast.SessionAvailabilityListener
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource
import app.di.modules.VideoPlayerEvents
import nl.syrirel.presentation.explore.video.model.VideoUIModel

@OptIn(UnstableApi::class)
class VideoPlayerController(
    private val exoPlayer: ExoPlayer,
    private val castPlayer: CastPlayer?,
    private val dataSourceFactory: DefaultDataSource.Factory,
    private val mapper: VideoMediaItemMapper,
) : Player.Listener, SessionAvailabilityListener {

    /**
     * Starts on the cast player only if a session already exists at construction.
     */
    private var currentPlayer: Player = if (castPlayer?.isCastSessionAvailable == true) {
        castPlayer
    } else {
        exoPlayer
    }

    var currentModel: VideoUIModel? = null

    var listener: VideoPlayerEvents? = null

    init {
        exoPlayer.addListener(this)
        castPlayer?.addListener(this)
        castPlayer?.setSessionAvailabilityListener(this)
    }

    override fun onCastSessionAvailable() {
        val newPlayer = castPlayer ?: exoPlayer
        // Skips the switch when the target player is already active. A real switch reloads the
        // current model, if there is one, and tells the listener that playback ended.
        if (currentPlayer != newPlayer) {
            currentPlayer = newPlayer
            currentModel?.let { loadModel(it) }
            listener?.onPlaybackEnded()
        }
    }

    override fun onCastSessionUnavailable() {
        if (currentPlayer != exoPlayer) {
            currentPlayer = exoPlayer
            currentModel?.let { loadModel(it) }
            listener?.onPlaybackEnded()
        }
    }

    fun loadModel(model: VideoUIModel) {
        when (currentPlayer) {
            is CastPlayer -> {
                // Casting resumes at the local player's position, and local playback is then
                // stopped.
                castPlayer?.setMediaItem(mapper.toMediaItem(model), exoPlayer.currentPosition)
                exoPlayer.stop()
            }
            is ExoPlayer -> {
                val source = DashMediaSource.Factory(dataSourceFactory).createMediaSource(mapper.toMediaItem(model))
                exoPlayer.setMediaSource(source)
                // Seeks only when the cast player got further. For example, local at 30 s and cast
                // at 90 s resumes at 90 s, while a later local position is kept.
                if (castPlayer != null && exoPlayer.currentPosition < castPlayer.currentPosition) {
                    exoPlayer.seekTo(castPlayer.currentPosition)
                }
                exoPlayer.prepare()
            }
        }
    }
}
