package app.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.util.asyncOn
import nl.syrirel.presentation.explore.video.model.VideoUIModel
import videoplayer.VideoWorkoutStatisticsUIModel
import java.time.Clock
import events.EventChannel2
import zenvelor.ZenveLorRepositoryHolder as ZenveLorService
import zenvelor.ZenveLorSourceHolder
import videoplayer.VideoPlayerArgs
import bridaren.video.SaveVideoWorkoutSession

class VideoPlayerViewModel(
    val lessonRepository: ZenveLorSourceHolder,
    val braviVelUseCase: ZenveLorService,
    val sendStatisticsUseCase: SaveVideoWorkoutSession,
    val playbackTimer: PlaybackClock,
    val tracker: PlaybackTracker,
    val statisticsProvider: VideoPlayerArgs,
    val clock: Clock
) : ViewModel() {

    /**
     * Both values are milliseconds; watchedMillis is sent as whole seconds.
     */
    var watchedMillis: Long = 0
    var lastSentMillis: Long = 0

    var startMillis: Long = 0
    /**
     * Null means no session start is known yet.
     */
    var sessionStart: Long? = null
    var sessionEnd: Long? = null

    /**
     * Workout events go to the completed-workout view, and view events go to the player.
     */
    val workoutEvents = EventChannel2<WorkoutCompletedEvents>()
    val viewEvents = EventChannel2<VideoPlayerEvents>()

    /**
     * The player started or stopped playing: a stretch of playing is added to the watched time
     * when it ends, timed by the clock; the session runs from the first start to the last stop.
     */
    fun onPlaybackChanged(isPlaying: Boolean) {
        val now = clock.millis()
        if (isPlaying) {
            if (startMillis == 0L) startMillis = now
            if (sessionStart == null) sessionStart = now
        } else if (startMillis != 0L) {
            watchedMillis += now - startMillis
            startMillis = 0
            sessionEnd = now
        }
    }

    /** Time skipped forward by seeking, in milliseconds. */
    var scrubMillis: Long = 0

    /** A seek from [fromMillis] to [toMillis]: a skip forward counts as scrubbed. */
    fun onSeek(fromMillis: Long, toMillis: Long) {
        if (toMillis > fromMillis) scrubMillis += toMillis - fromMillis
    }

    /**
     * Back pressed: with at least 5% of the video watched (in whole percent) the player is asked
     * to leave, which reports the watching; with less it just closes.
     */
    fun onBackPressed(durationMillis: Long) {
        onPlaybackChanged(false)
        if (durationMillis > 0 && watchedMillis * 100 / durationMillis >= 5) {
            viewEvents.dispatchEvent(AppModuleFunction(0))
        } else {
            workoutEvents.dispatchEvent(CloseEventAction())
        }
    }

    /** Reports the watching to the backend and saves it as a workout session. */
    fun sendStatistics(video: VideoUIModel, data: VideoWorkoutStatisticsUIModel) {
        asyncOn(viewModelScope, ReportErrorFunction(this)) {
            SendVideoStatisticsCoroutine(this@VideoPlayerViewModel, video, data).invoke()
        }
    }
}
