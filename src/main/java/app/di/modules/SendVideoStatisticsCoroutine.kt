/*
 * Turns one finished viewing into saved data and UI events. It builds VideoViewData from the view
 * model's watched time and the exit point, and looks up the matching workout. It then saves
 * VideoWorkoutStatistics and dispatches one workout event chosen by the workout's status, followed
 * by the dismiss view event. It reads counters that VideoPlayerViewModel's playback callbacks have
 * built up.
 */
package app.di.modules

import androidx.lifecycle.viewModelScope
import app.ui.util.Logger2
import app.ui.util.asyncOn
import java.time.Duration
import nl.syrirel.presentation.explore.video.model.VideoUIModel
import videoplayer.VideoWorkoutStatisticsUIModel
import app.workout.stats.VideoWorkoutStatistics
import app.video.tracking.VideoViewData
import workout.WorkoutStatus

class SendVideoStatisticsCoroutine(
    private val videoPlayerViewModel: VideoPlayerViewModel,
    private val videoData: VideoUIModel,
    private val data: VideoWorkoutStatisticsUIModel
) {
    /**
     * The session is saved on its own, as a completed workout's is, so a failure there (no Google
     * Fit account) is only logged and the workout event still fires; the view event comes last.
     */
    suspend fun invoke() {
        // Only stretches already ended by onPlaybackChanged(false) are in this total, so a stretch
        // still playing adds nothing.
        val watchedMillis = videoPlayerViewModel.watchedMillis
        // The clock is only read while no session start is known
        if (videoPlayerViewModel.sessionStart == null) {
            videoPlayerViewModel.clock.millis()
        }
        // The exit point goes through the same millisecond-to-second division as the watched time
        // below.
        val startTime = data.exitPoint
        val series = videoPlayerViewModel.statisticsProvider.series

        // Both times are cut to whole seconds by integer division, e.g. 90,999 ms gives 90; the
        // Long-to-Int conversion keeps only the low 32 bits of a count beyond Int range.
        val videoViewData = VideoViewData(
            videoId = videoData.id,
            totalViewTime = (watchedMillis / Duration.ofSeconds(1).toMillis()).toInt(),
            viewExitPoint = (startTime / Duration.ofSeconds(1).toMillis()).toInt(),
            workoutWasCompleted = data.workoutWasCompleted,
            workoutSeriesId = series?.id,
        )

        // A missing workout throws IllegalStateException here, so the exception leaves invoke and
        // nothing below runs.
        val workout = videoPlayerViewModel.lessonRepository.repository.findWorkout(videoViewData) ?: error("No workout for video ${videoData.id}")

        // These fields come from the video and the UI model, not from the view model's own
        // counters such as scrubMillis.
        val videoStatistics = VideoWorkoutStatistics(
            id = videoData.id,
            title = videoData.title,
            subTitle = videoData.subtitle,
            categories = videoData.mainCategory,
            subCategory = videoData.lessonTypes.joinToString(),
            viewedTime = data.watchTime,
            scrubTime = data.scrubTime,
            videoDuration = data.totalDuration,
            startTime = data.startTime,
        )

        asyncOn(videoPlayerViewModel.viewModelScope, Logger2::e) { videoPlayerViewModel.sendStatisticsUseCase.invoke(videoStatistics) }

        // Workout completed event
        if (workout.status == WorkoutStatus.IN_PROGRESS || workout.status == WorkoutStatus.RECOMMENDED) {
            // In-progress or recommended workouts just close the listener, through EventAction
            // kind 0.
            videoPlayerViewModel.workoutEvents.dispatchEvent(EventAction(0))
        }else {
            // Any other status shows the completion screen only when completed statistics exist.
            val completedWorkoutStatistics  = workout.completedWorkoutStatistics
            if (completedWorkoutStatistics != null) {
                videoPlayerViewModel.workoutEvents.dispatchEvent(WorkoutCompletedAction(workout, completedWorkoutStatistics, videoPlayerViewModel))
            }else {
                // Without statistics the listener is closed through LessonEventAction kind 0,
                // which acts like EventAction kind 0.
                videoPlayerViewModel.workoutEvents.dispatchEvent(LessonEventAction(0))
            }
        }

        videoPlayerViewModel.viewEvents.dispatchEvent { it.onDismiss() }
    }
}
