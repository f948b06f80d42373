/*
 * Wraps the video list under the JSON key "workout_videos" and exposes it as lessonVideos.
 */
package app.video.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BraviVelResponse(
    @SerialName("workout_videos") val lessonVideos: List<BraviVelItemResponse>
) {
    companion object
}
