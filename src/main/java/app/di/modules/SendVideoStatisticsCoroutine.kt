package app.di.modules

import awards.AwardsEventAction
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
     * Statistics are saved before any workout event fires, and the view event always comes last.
     */
    suspend fun invoke() {
        val watchedMillis = videoPlayerViewModel.watchedMillis
        // The clock is only read while no session start is known
        if (videoPlayerViewModel.sessionStart == null) {
            videoPlayerViewModel.clock.millis()
        }
        val startTime = data.playbackPosition
        val series = videoPlayerViewModel.statisticsProvider.series

        // Milliseconds are truncated to whole seconds, so 90500 ms becomes 90.
        val videoViewData = VideoViewData(
            id = videoData.id,
            viewTime = (watchedMillis / Duration.ofSeconds(1).toMillis()).toInt(),
            exitPoint = (startTime / Duration.ofSeconds(1).toMillis()).toInt(),
            videoCompleted = data.workoutWasCompleted,
            seriesId = series?.id,
        )

        val workout = videoPlayerViewModel.lessonRepository.repository.findWorkout(videoViewData)

        val videoStatistics = VideoWorkoutStatistics(
            videoId = videoData.id,
            totalDuration = videoData.totalDuration,
            thumbnail = videoData.thumbnail,
            mainCategory = videoData.mainCategory,
            lessonTypes = videoData.lessonTypes,
            watchTime = data.watchTime,
            scrubTime = data.scrubTime,
            videoLength = data.totalDuration,
            exitPoint = data.exitPoint,
        )

        videoPlayerViewModel.sendStatisticsUseCase.invoke(videoStatistics)

        // Workout completed event
        if (workout.status == WorkoutStatus.IN_PROGRESS || workout.status == WorkoutStatus.RECOMMENDED) {
            // For an in-progress or recommended workout, the completed view is only closed.
            videoPlayerViewModel.workoutEvents.dispatchEvent(EventAction(0))
        }else {
            val completedWorkoutStatistics  = workout.completedWorkoutStatistics
            if (completedWorkoutStatistics != null) {
                // The completed view is shown only when statistics exist; otherwise it is closed.
                videoPlayerViewModel.workoutEvents.dispatchEvent(WorkoutCompletedAction(workout, completedWorkoutStatistics, videoPlayerViewModel))
            }else {
                videoPlayerViewModel.workoutEvents.dispatchEvent(LessonEventAction(0))
            }
        }

        videoPlayerViewModel.viewEvents.dispatchEvent(AwardsEventAction(2))
    }
}
