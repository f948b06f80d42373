/*
 * Serializable request body describing one training video view, with each property mapped to a
 * snake_case key.
 */
package app.training.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.syrirel.remote.training.video.request.AddViewRequest")
data class AddViewRequest(
    @SerialName("total_view_time")
    val totalViewTime: Int,
    @SerialName("view_exit_point")
    val viewExitPoint: Int,
    @SerialName("completed")
    val workoutWasCompleted: Boolean,
    @SerialName("workout_series_id")
    val workoutSeriesId: String?,
)
