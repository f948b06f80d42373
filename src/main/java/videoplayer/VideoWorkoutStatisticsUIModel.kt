/*
 * Holds watch, scrub, exit, duration and start times, plus a completion flag.
 */
package videoplayer

data class VideoWorkoutStatisticsUIModel(
    val watchTime: Long,
    val scrubTime: Long,
    val exitPoint: Long,
    val totalDuration: Long,
    val startTime: Long,
    val workoutWasCompleted: Boolean
)
