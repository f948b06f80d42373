/*
 * Wraps a single video item under the JSON key "workout_video", reusing the shared item model.
 */
package app.video.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoViewStatisticsResponse(
    @SerialName("workout_video") val workoutVideo: BraviVelItemResponse
) {
    companion object
}
