/*
 * Decides whether a watched video counts as a workout and records it. The shares of the video that
 * were viewed and scrubbed are tested against two thresholds. A video that passes becomes a
 * WorkoutSession handed to the EventHandler, and one that fails throws instead.
 */
package bridaren.video

import app.workout.stats.VideoWorkoutStatistics
import app.workout3.WorkoutSession
import kotlinx.datetime.Instant as Instant2
import event.EventHandler
import nl.syrirel.domain.generic.model.GoogleFitPermissionsException
import daltadex.AccountRepository
import wrapper.DelegatingSource

class SaveVideoWorkoutSession(
    private val workoutRepository: EventHandler,
    private val googleFitClient: AccountRepository,
    private val sessionRepository: DelegatingSource
) {
    suspend operator fun invoke(videoWorkoutStats: VideoWorkoutStatistics) {
        // The permission exception is thrown whenever isBlocked() returns false, before any
        // statistics are read.
        if (!googleFitClient.isBlocked()) throw GoogleFitPermissionsException()

        // 1. Eligibility Check (24% or 60% viewed)
        val minutesWatchedPct = (videoWorkoutStats.viewedTime.toFloat() / videoWorkoutStats.videoDuration.toFloat()) * 100
        val fastForwardPct = (videoWorkoutStats.scrubTime.toFloat() / videoWorkoutStats.videoDuration.toFloat()) * 100

        // Example: viewing 30 and scrubbing 70 of a 100-long video gives 30% and 70%, which passes
        // the first test, while viewing 50 with scrubbing 10 passes neither.
        val isEligible = (minutesWatchedPct >= 24 && fastForwardPct >= 60) || minutesWatchedPct >= 60

        // 2. Prepare Data
        val workout = if (isEligible) {
            val workoutName = "${videoWorkoutStats.title}-${videoWorkoutStats.subTitle}"
            val startTime = Instant2.fromEpochMilliseconds(videoWorkoutStats.startTime)
            // The end is the start plus the viewed time, not the full video length, both in epoch
            // milliseconds.
            val endTime = Instant2.fromEpochMilliseconds(videoWorkoutStats.startTime + videoWorkoutStats.viewedTime)

            WorkoutSession(
                id = videoWorkoutStats.id,
                name = workoutName,
                description = "",
                categoryType = videoWorkoutStats.categories,
                subCategoryType = videoWorkoutStats.subCategory,
                startTime = startTime,
                endTime = endTime
            )
        } else null

        // error throws IllegalStateException, so handle is reached only for eligible videos.
        if (workout == null) error("The video session is not eligible to be saved.")
        workoutRepository.handle(workout)
    }
}
