package nl.syrirel.app.generic.exoplayer

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.backdrop.ScaledOffsetSupplier
import app.di.modules.VideoPlayerViewModel
import nl.syrirel.databinding.ActivityVideoPlayerBinding
import nl.syrirel.presentation.explore.video.model.VideoUIModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder

/**
 * Plays one workout video full screen: the "videoExtra" model's stream, with its title and
 * subtitle. Playback pauses while the screen is stopped and the player is released with it; the
 * view model times the playing.
 */
class VideoPlayerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVideoPlayerBinding
    private var player: ExoPlayer? = null

    /** Its parameters are what is played: the video and, opened from a series, the series ("seriesExtra"). */
    val viewModel: VideoPlayerViewModel by viewModel { ScaledOffsetSupplier(this, 1)() as ParametersHolder }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without a video there is nothing to play, so the screen closes again.
        val video = videoExtra() ?: return finish()
        binding.titleText.text = video.title
        binding.subtitleText.text = video.subtitle
        val exoPlayer = ExoPlayer.Builder(this).build()
        player = exoPlayer
        binding.playerView.player = exoPlayer
        exoPlayer.setMediaItem(
            MediaItem.Builder()
                .setMediaId(video.id)
                .setUri(video.url)
                .setMediaMetadata(MediaMetadata.Builder().setTitle(video.title).setSubtitle(video.subtitle).build())
                .build()
        )
        exoPlayer.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) = viewModel.onPlaybackChanged(isPlaying)
        })
        exoPlayer.prepare()
        updatePlayback(true)
    }

    override fun onStop() {
        updatePlayback(false)
        super.onStop()
    }

    override fun onDestroy() {
        binding.playerView.player = null
        player?.release()
        player = null
        super.onDestroy()
    }

    /** Starts or pauses the video. */
    fun updatePlayback(play: Boolean) {
        player?.playWhenReady = play
    }

    @Suppress("DEPRECATION")
    private fun videoExtra(): VideoUIModel? =
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("videoExtra", VideoUIModel::class.java)
        } else {
            intent.getSerializableExtra("videoExtra") as? VideoUIModel
        }
}
