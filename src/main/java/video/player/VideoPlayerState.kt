/*
 * Builds one muted ExoPlayer for a list of raw resource ids. Each id becomes a raw-resource URI
 * and a media source, and all sources are set on the player in list order. Playback pauses at the
 * end of each item and does not repeat. A listener sets playingState to true once playback starts
 * or a first frame is rendered. It never sets it to false; the lifecycle observer and the release
 * code do that.
 */
package video.player

import kotlinx.collections.immutable.ImmutableList
import android.content.Context
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource

@Stable
class VideoPlayerState(val enabled: Boolean, videoIds: ImmutableList<Int>, context: Context) {

    private val dataSource: RawResourceDataSource = RawResourceDataSource(context)
    /**
     * The factory returns a new RawResourceDataSource each time a data source is requested.
     */
    private val mediaSourceFactory: DefaultMediaSourceFactory = DefaultMediaSourceFactory { RawResourceDataSource(context) }

    /**
     * Built eagerly in the constructor, in the order of videoIds; an empty list gives an empty
     * playlist.
     */
    internal val mediaSources: List<MediaSource> = videoIds.map {
        mediaSourceFactory.createMediaSource(
            MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(it))
        )
    }

    /**
     * Sources passed to setMediaSources are already built, so the factory given to the builder is
     * not used for them.
     */
    val player: ExoPlayer = RawResourceDataSource(context).let { playerDataSource ->
        ExoPlayer.Builder(context)
            .setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            .setMediaSourceFactory(DefaultMediaSourceFactory { playerDataSource })
            .setPauseAtEndOfMediaItems(true)
            .build().apply {
                volume = 0f
                repeatMode = Player.REPEAT_MODE_OFF
                prepare()
                setMediaSources(mediaSources)
            }
    }

    private val listener = PlayerListener()
    val playingState = mutableStateOf(false)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so listener and
     * playingState already exist when the listener is added here.
     */
    init {
        player.addListener(listener)
    }

    private inner class PlayerListener : Player.Listener {

        /**
         * Only the change to playing is recorded. A later pause does not reset the flag, so it
         * stays true after the first start.
         */
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                playingState.value = true
            }
        }

        override fun onRenderedFirstFrame() {
            playingState.value = true
        }

    }

}
