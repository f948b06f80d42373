package nl.syrirel.app.generic.exoplayer

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.backdrop.ScaledOffsetSupplier
import androidx.activity.addCallback
import app.di.modules.VideoPlayerEvents
import app.di.modules.VideoPlayerViewModel
import app.video.player.WorkoutCompletedNavigator
import videoplayer.VideoWorkoutStatisticsUIModel
import nl.syrirel.databinding.ActivityVideoPlayerBinding
import nl.syrirel.presentation.explore.video.model.VideoUIModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder

/**
 * Plays one workout video full screen: the "videoExtra" model's stream, with its title and
 * subtitle. Playback pauses while the screen is stopped and the player is released with it; the
 * view model times the playing. Back leaves the video: after enough watching the watching is
 * reported, and the workout's completion follows.
 */
class VideoPlayerActivity : AppCompatActivity(), VideoPlayerEvents {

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
        viewModel.viewEvents.observe(this, this)
        viewModel.workoutEvents.observe(this, WorkoutCompletedNavigator(this))
        onBackPressedDispatcher.addCallback(this) {
            player?.pause()
            viewModel.onBackPressed(player?.contentDuration ?: 0)
        }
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

            override fun onPositionDiscontinuity(old: Player.PositionInfo, new: Player.PositionInfo, reason: Int) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) viewModel.onSeek(old.positionMs, new.positionMs)
            }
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

    /** Reports what was watched; the view model then shows the workout's completion or closes. */
    override fun onLeaveRequested() {
        val video = videoExtra() ?: return finish()
        val exoPlayer = player ?: return finish()
        viewModel.sendStatistics(
            video,
            VideoWorkoutStatisticsUIModel(
                watchTime = viewModel.watchedMillis,
                scrubTime = viewModel.scrubMillis,
                exitPoint = exoPlayer.currentPosition,
                totalDuration = exoPlayer.contentDuration,
                startTime = viewModel.sessionStart ?: viewModel.clock.millis(),
                workoutWasCompleted = exoPlayer.playbackState == Player.STATE_ENDED,
            ),
        )
    }

    override fun onPlaybackEnded() = viewModel.onPlaybackChanged(false)

    override fun onDismiss() = finish()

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
