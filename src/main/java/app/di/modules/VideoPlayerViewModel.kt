package app.di.modules

import androidx.lifecycle.ViewModel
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
}
