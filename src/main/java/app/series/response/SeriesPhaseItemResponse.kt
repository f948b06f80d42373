/*
 * Describes one phase of a series decoded from JSON, holding its workouts alongside its workout
 * videos.
 */
package app.series.response

import app.workout.response.WorkoutResponse
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * last_performed_at may be absent and then defaults to null; name is nullable.
 */
@Serializable
data class SeriesPhaseItemResponse(
    val name: String?,
    val workouts: List<WorkoutResponse>,
    @SerialName("workout_videos") val workoutVideos: List<SeriesPhaseVideoItemResponse>,
    @SerialName("last_performed_at") val lastPerformedDate: Instant? = null,
) {
    companion object
}
